/*
 * Inline node holding a code span's literal text for visitCodeSpan.
 */
package markdown.ast;

public final class CodeSpan extends Node {
    public String literal;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitCodeSpan(this);
    }
}
