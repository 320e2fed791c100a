/*
 * Exposes the wrapped platform list object and a single Locale.
 */
package app.compat;

import java.util.Locale;

public interface LocaleSource {
    Object getWrapped();
    Locale get();
}
