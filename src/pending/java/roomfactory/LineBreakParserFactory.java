package roomfactory;

import htmlrender.LineBreakParser;

public final class LineBreakParserFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final LineBreakParserFactory INSTANCE = new LineBreakParserFactory();
    }

    @Override
    public final Object get() {
        LineBreakParser.Builder builder = new LineBreakParser.Builder();
        // This is set before the builder is handed to the constructor, so the parser is built with
        // self-closing "<br />" line breaks.
        builder.lineBreak = "<br />";
        return new LineBreakParser(builder);
    }
}
