/*
 * Block node for a paragraph, keeping its text in content.
 */
package markdown.ast;

public final class Paragraph extends BlockNode {
    public String content;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitParagraph(this);
    }
}
