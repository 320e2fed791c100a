/*
 * Inline hard line break node; the int constructor ignores its argument.
 */
package markdown.ast;

public final class HardBreak extends Node {
    public HardBreak() {}

    public HardBreak(int unused) {}

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitHardBreak(this);
    }
}
