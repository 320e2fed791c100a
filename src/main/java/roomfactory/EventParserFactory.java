package roomfactory;

import org.commonmark.parser.Parser;

/**
 * Has no fields. Each get() returns a new Parser built from an unmodified Builder.
 */
public final class EventParserFactory implements dagger.internal.Factory {

    /**
     * INSTANCE is created the first time the holder class is used, not when EventParserFactory
     * itself loads.
     */
    public static final class InstanceHolder {
        public static final EventParserFactory INSTANCE = new EventParserFactory();
    }

    @Override
    public final Object get() {
        return Parser.builder().build();
    }
}
