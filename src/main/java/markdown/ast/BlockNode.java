/*
 * Base for block-level nodes, keeping every block's parent another block.
 */
package markdown.ast;

public abstract class BlockNode extends Node {
    @Override
    public final Node getParent() {
        return (BlockNode) this.parent;
    }

    @Override
    public final void setParent(Node node) {
        // A null or inline parent fails this test and throws, so a block can only sit under
        // another block.
        if (node instanceof BlockNode) {
            this.parent = node;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
