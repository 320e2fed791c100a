/*
 * Root block node of a parsed tree, dispatched to visitDocument.
 */
package markdown.ast;

public final class Document extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitDocument(this);
    }
}
