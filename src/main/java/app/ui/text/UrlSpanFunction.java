package app.ui.text;

import android.text.style.URLSpan;

import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a new {@link URLSpan} from the provided String.
 */
public final class UrlSpanFunction implements Function {
    @Override
    public final Object apply(Object o) {
        // The input must be a String; anything else throws ClassCastException here.
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str,"str");
        return new URLSpan(str);
    }
}
