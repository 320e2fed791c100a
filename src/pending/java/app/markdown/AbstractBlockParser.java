/*
 * Default BlockParser base: isContainer and canContain both hold only for ContainerParser
 * subclasses, and lazy continuation holds only for subclasses of org.commonmark.internal.a_2.
 * addLine, closeBlock and parseInlines do nothing, leaving getBlock and tryContinue abstract.
 */
package app.markdown;

import markdown.ast.BlockNode;
import markdown.blocks.ContainerParser;
import markdown.inline.InlineParser;

public abstract class AbstractBlockParser implements BlockParser {

    @Override
    public boolean isContainer() {
        return this instanceof ContainerParser;
    }

    @Override
    public boolean canHaveLazyContinuationLines() {
        return this instanceof org.commonmark.internal.a_2;
    }

    @Override
    public boolean canContain(BlockNode node) {
        // The candidate node is not inspected.
        return this instanceof ContainerParser;
    }

    @Override
    public void addLine(CharSequence line) {
        // no-op
    }

    @Override
    public void closeBlock() {
        // no-op
    }

    @Override
    public void parseInlines(InlineParser inlineParser) {
        // no-op
    }
}
