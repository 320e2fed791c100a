/*
 * LocaleSource backed by a platform LocaleList; it delegates equals, hashCode and toString to that
 * list and returns it from getWrapped.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleSource {
    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList; anything else fails the cast here.
     */
    public LocaleListWrapper(Object originList) {
        localeList = (LocaleList) originList;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality compares the wrapped list with the other source's getWrapped result.
        return localeList.equals(((LocaleSource) object).getWrapped());
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }

    @Override
    public final Object getWrapped() {
        return localeList;
    }

    @Override
    public final Locale get() {
        return localeList.get(0);
    }
}
