/*
 * Inline node for strong emphasis, dispatched to visitStrong.
 */
package markdown.ast;

public final class Strong extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitStrong(this);
    }
}
