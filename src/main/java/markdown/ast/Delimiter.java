/*
 * Marker node recording a delimiter character and its run count.
 */
package markdown.ast;

public final class Delimiter extends Marker {
    public char character;
    public int count;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitDelimiter(this);
    }
}
