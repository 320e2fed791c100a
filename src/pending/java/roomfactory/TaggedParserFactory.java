package roomfactory;

import markdown.EventParser;
import markdown.ast.ThematicBreak;
import tags.ClassTags;

public final class TaggedParserFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final TaggedParserFactory INSTANCE = new TaggedParserFactory();
    }

    @Override
    public final Object get() {
        EventParser.Builder builder = new EventParser.Builder();
        // Unlike EventParserFactory, this parser limits block types to ThematicBreak only. Every
        // other Builder setting keeps its default.
        builder.blockTypes = ClassTags.of(ThematicBreak.class);
        return new EventParser(builder);
    }
}
