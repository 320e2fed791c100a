/*
 * Block node for a bullet list, dispatched to visitBulletList.
 */
package markdown.ast;

public final class BulletList extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitBulletList(this);
    }
}
