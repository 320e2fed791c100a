/*
 * Value wrapper around a LocaleSource: equals, hashCode and toString all defer to the delegate, so
 * two instances match exactly when their delegates do. Loading the class builds an empty locale
 * list through Api24Impl on API 24 and later, or through LocaleArrayWrapper before that. Api24Impl
 * holds static passthroughs to the platform LocaleList.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public static final int DEFAULT_COUNT = 0;
    public final LocaleSource delegate;

    // builds an empty list once; the result is not kept
    static {
        Locale[] locales = new Locale[DEFAULT_COUNT];
        // android.os.LocaleList is only available from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.newLocaleList(locales);
        } else {
            new LocaleArrayWrapper(locales);
        }
    }

    public LocaleListCompat(LocaleSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof LocaleListCompat && delegate.equals(((LocaleListCompat) object).delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    public static final class Api24Impl {
        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList newLocaleList(Locale ... locales) {
            return new LocaleList(locales);
        }
    }
}
