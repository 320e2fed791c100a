/*
 * Has one callback per node kind; each node's accept calls its own method, so a visitor picks its
 * behaviour by node type without instanceof checks. A new node kind needs a method here, which
 * every implementor must then add.
 */
package markdown.ast;

public interface NodeVisitor {
    void visitBulletList(BulletList bulletList);

    void visitChar(CharLiteral charLiteral);

    void visitCodeBlock(CodeBlock codeBlock);

    void visitCodeSpan(CodeSpan codeSpan);

    void visitDelimiter(Delimiter delimiter);

    void visitDocument(Document document);

    void visitHardBreak(HardBreak hardBreak);

    void visitHeading(Heading heading);

    void visitHtmlBlock(HtmlBlock htmlBlock);

    void visitImage(Image image);

    void visitLineBreak(LineBreak lineBreak);

    void visitLink(Link link);

    void visitLiteral(LiteralNode literalNode);

    void visitOrderedList(OrderedList orderedList);

    void visitParagraph(Paragraph paragraph);

    void visitQuote(Quote quote);

    void visitSoftBreak(SoftBreak softBreak);

    void visitStrong(Strong strong);

    void visitText(TextNode textNode);

    void visitThematicBreak(ThematicBreak thematicBreak);

    void visitUnknown(UnknownNode unknownNode);
}
