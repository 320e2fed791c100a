/*
 * Marker node carrying a single character, dispatched to visitChar.
 */
package markdown.ast;

public final class CharLiteral extends Marker {
    public char character;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitChar(this);
    }
}
