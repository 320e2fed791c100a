/*
 * Block node for code, with its fence character, indent and length, info string and literal text.
 */
package markdown.ast;

public final class CodeBlock extends BlockNode {
    public char fenceChar;
    public int fenceIndent;
    public int fenceLength;
    public String info;
    public String literal;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitCodeBlock(this);
    }
}
