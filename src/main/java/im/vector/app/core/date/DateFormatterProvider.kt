package im.vector.app.core.date

import android.icu.text.DateFormat

/**
 * The date formats of one style.
 */
interface DateFormatterProvider {
    /** Day and month. */
    val dateWithMonthFormatter: DateFormat

    /** Day, month and year. */
    val dateWithYearFormatter: DateFormat
}
