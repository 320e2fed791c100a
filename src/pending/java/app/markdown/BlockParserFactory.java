package app.markdown;

import markdown.blocks.DocumentParser;
import markdown.blocks.StartResult;

/**
 * Has a single abstract method. tryStart gets both the parser state and the parser matched so far.
 */
public interface BlockParserFactory {

    /**
     * Try to start a block
     *
     * @param state               information about the current parsing state
     * @param matchedBlockParser  the block parser matched so far
     * @return result of trying to start a block
     */
    StartResult tryStart(ParserState state, DocumentParser.MatchedParser matchedBlockParser);
}
