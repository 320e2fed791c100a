/*
 * Inline node holding raw literal text, dispatched to visitLiteral.
 */
package markdown.ast;


public final class LiteralNode extends Node {
    public String literal;

    public LiteralNode() {}

    public LiteralNode(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLiteral(this);
    }

    @Override
    public final String describe() {
        // With literal abc, toString shows LiteralNode{literal=abc}.
        return new StringBuilder("literal=").append(this.literal).toString();
    }
}
