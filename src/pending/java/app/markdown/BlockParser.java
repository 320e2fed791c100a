package app.markdown;

import markdown.ast.BlockNode;
import markdown.blocks.ContinueResult;
import markdown.inline.InlineParser;

/**
 * Contract for parsing one block. Being a container and allowing lazy continuation lines are
 * separate flags, so one can hold without the other.
 */
public interface BlockParser {

    /**
     * Whether this parser can contain block content or not.
     */
    boolean isContainer();

    /**
     * Whether this block can have lazy continuation lines.
     *
     * @return whether this block can have lazy continuation lines
     */
    boolean canHaveLazyContinuationLines();

    /**
     * Whether this parser can contain the specified block as a child.
     *
     * @param block the potential child block
     * @return true if the block can be contained, false otherwise
     */
    boolean canContain(BlockNode block);

    /**
     * @return the block node
     */
    BlockNode getBlock();

    /**
     * @param state information about the current state of the parser
     * @return result of parsing
     */
    ContinueResult tryContinue(ParserState state);

    /**
     * Add the specified line of text to this block.
     *
     * @param line the line of text
     */
    void addLine(CharSequence line);

    /**
     * @param inlineParser inline parser to parse the text with
     */
    void parseInlines(InlineParser inlineParser);

    /**
     * Called when this block is closed.
     */
    void closeBlock();
}
