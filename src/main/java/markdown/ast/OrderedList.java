/*
 * Block node for an ordered list, dispatched to visitOrderedList.
 */
package markdown.ast;

public final class OrderedList extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitOrderedList(this);
    }
}
