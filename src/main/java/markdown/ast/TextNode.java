/*
 * Inline node holding plain text, dispatched to visitText.
 */
package markdown.ast;

public final class TextNode extends Node {
    public String text;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitText(this);
    }
}
