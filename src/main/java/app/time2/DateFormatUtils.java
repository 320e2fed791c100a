package app.time2;

import java.util.TimeZone;

/** Helpers for formatting dates. */
public final class DateFormatUtils {

  /** Appends the value, left-padded with zeros to at least the given number of characters. */
  public static void appendPadded(StringBuilder builder, int value, int size) {
    final String string = Integer.toString(value);
    final int length = string.length();
    // No padding when the digits already fill size; e.g. 7 with size 3 gives "007", 1234 stays
    // "1234".
    for (int i = 0, to = size - length; i < to; i++) {
      builder.append('0');
    }
    builder.append(string);
  }
    
  public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");
}
