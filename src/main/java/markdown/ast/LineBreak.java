/*
 * Inline line break node; the int constructor ignores its argument.
 */
package markdown.ast;

public final class LineBreak extends Node {
    public LineBreak() {}

    public LineBreak(int unused) {}

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLineBreak(this);
    }
}
