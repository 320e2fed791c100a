/*
 * Asks a list of ImageHeaderParser objects, in order, about an input stream or a byte buffer and
 * returns the first answer that is not the "unknown" value. For streams, one without mark support
 * is wrapped in a RecyclableBufferedInputStream and marked once. It is then reset after each
 * parser, so every parser reads from the same start. Checked stream exceptions pass through
 * unwrapped.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import fa.b;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    public static ImageHeaderParser.ImageType b(b arrayPool, InputStream inputStream, List<ImageHeaderParser> imageHeaderParsers) {
        try {
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            InputStream wrapper = inputStream;
            // reset() after each parser needs mark support, so plain streams get a buffering
            // wrapper that borrows its arrays from arrayPool.
            if (!wrapper.markSupported()) {
                wrapper = new RecyclableBufferedInputStream(wrapper, arrayPool);
            }
            int size = imageHeaderParsers.size();
            // 5242880 bytes is 5 * 1024 * 1024; if a parser reads past this limit before reset,
            // the mark may no longer be valid.
            wrapper.mark(5242880);
            for (int i = 0; i < size; i++) {
                ImageHeaderParser.ImageType type;
                try {
                    type = imageHeaderParsers.get(i).d(wrapper);
                } finally {
                    // Running reset in finally rewinds the stream even when a parser throws,
                    // before the exception propagates.
                    wrapper.reset();
                }
                // With an empty parser list the loop is skipped and UNKNOWN is returned.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> imageHeaderParsers, ByteBuffer byteBuffer) {
        // Unlike the stream variants, there is no mark or reset here: each parser receives the
        // same buffer object in turn.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = imageHeaderParsers.get(i);
            ImageHeaderParser.ImageType type = parser.b(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same loop as b, but with an int result where -1 means no answer; for example, parsers
     * returning -1 and then 6 give 6, and any third parser is never asked.
     */
    public static int a(b arrayPool, InputStream inputStream, List<ImageHeaderParser> imageHeaderParsers) {
        try {
            if (inputStream == null) {
                return -1;
            }
            InputStream wrapper = inputStream;
            if (!wrapper.markSupported()) {
                wrapper = new RecyclableBufferedInputStream(wrapper, arrayPool);
            }
            int size = imageHeaderParsers.size();
            wrapper.mark(5242880);
            for (int i = 0; i < size; i++) {
                int c;
                try {
                    c = imageHeaderParsers.get(i).c(wrapper, arrayPool);
                } finally {
                    wrapper.reset();
                }
                if (c != -1) {
                    return c;
                }
            }
            return -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked stream exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
