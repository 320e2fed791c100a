/*
 * Block node for a heading, with its depth kept in level.
 */
package markdown.ast;

public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitHeading(this);
    }
}
