/*
 * Inline soft line break node, dispatched to visitSoftBreak.
 */
package markdown.ast;

public final class SoftBreak extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitSoftBreak(this);
    }
}
