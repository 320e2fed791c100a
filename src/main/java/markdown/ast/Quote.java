/*
 * Block node for a block quote, dispatched to visitQuote.
 */
package markdown.ast;

public final class Quote extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitQuote(this);
    }
}
