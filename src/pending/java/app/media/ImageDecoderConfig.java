/*
 * Groups what image decoding draws on: header parsers, a cursor provider, a resolver factory and a
 * content resolver. The constructor stores each argument unchanged, including the parser list.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import loader.ResolverFactory;

import util.CoroutineUtils;

import java.util.List;

public final class ImageDecoderConfig {
    public final CursorProvider cursorProvider;
    public final ResolverFactory resolverFactory;
    public final ContentResolver resolver;

    public final List<ImageHeaderParser> parsers;

    public ImageDecoderConfig(List<ImageHeaderParser> list, CursorProvider cursorProvider, ResolverFactory resolverFactory, ContentResolver resolver) {
        this.cursorProvider = cursorProvider;
        this.resolverFactory = resolverFactory;
        this.resolver = resolver;
        this.parsers = list;
    }

    static {
        // Runs once, when the class is loaded; the created CoroutineUtils instance is not kept
        // anywhere.
        new CoroutineUtils();
    }
}
