/*
 * Block node for a thematic break, dispatched to visitThematicBreak.
 */
package markdown.ast;

public final class ThematicBreak extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitThematicBreak(this);
    }
}
