/*
 * Supplies short date formats built from locale-aware skeletons. Each getter makes a new
 * formatter, so the formats follow whatever locale is current.
 */
package im.vector.app.core.date

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import im.vector.app.core.resources.LocaleProvider
import javax.inject.Inject

/**
 * Short formats: abbreviated month and weekday, numeric date.
 */
class AbbrevDateFormatterProvider @Inject constructor(
        private val localeProvider: LocaleProvider
) : DateFormatterProvider {

    override val dateWithMonthFormatter: DateFormat
        get() = formatter("dMMM")

    override val dateWithYearFormatter: DateFormat
        get() = formatter("ddMMyyyy")

    /** Abbreviated weekday. */
    val weekdayFormatter: DateFormat
        get() = formatter("EEE")

    /**
     * A skeleton lists fields, not their order; the best pattern for the locale arranges them, so
     * dMMM becomes MMM d in US English.
     */
    private fun formatter(skeleton: String): DateFormat {
        val locale = localeProvider.current()
        return SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale)
    }
}
