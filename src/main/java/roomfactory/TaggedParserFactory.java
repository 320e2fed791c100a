/*
 * Each get builds a new CommonMark Parser whose enabled block types are reduced to ThematicBreak
 * alone, so other block constructs such as headings, lists and quotes are not parsed as blocks.
 */
package roomfactory;

import java.util.Collections;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.Parser;

public final class TaggedParserFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final TaggedParserFactory INSTANCE = new TaggedParserFactory();
    }

    @Override
    public final Object get() {
        Parser.Builder builder = Parser.builder();
        builder.enabledBlockTypes(Collections.singleton(ThematicBreak.class));
        return builder.build();
    }
}
