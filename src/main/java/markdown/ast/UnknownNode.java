package markdown.ast;

/**
 * Base for node types that the visitor does not know by name; dispatches to visitUnknown.
 */
public abstract class UnknownNode extends Node {
    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitUnknown(this);
    }
}
