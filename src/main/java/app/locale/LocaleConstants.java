/*
 * Re-exports java.util.Locale.US as one shared constant.
 */
package app.locale;

import java.util.Locale;

public final class LocaleConstants {

  public static final Locale US = Locale.US;
}
