/*
 * Block node holding raw HTML block content for visitHtmlBlock.
 */
package markdown.ast;

public final class HtmlBlock extends BlockNode {
    public String content;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitHtmlBlock(this);
    }
}
