package roomfactory;

import org.commonmark.renderer.html.HtmlRenderer;

public final class LineBreakParserFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final LineBreakParserFactory INSTANCE = new LineBreakParserFactory();
    }

    @Override
    public final Object get() {
        HtmlRenderer.Builder builder = HtmlRenderer.builder();
        // This is set before the builder builds, so the renderer writes soft line breaks as
        // self-closing "<br />".
        builder.softbreak("<br />");
        return builder.build();
    }
}
