package im.vector.app.core.date

import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import im.vector.app.core.resources.LocaleProvider
import javax.inject.Inject

/**
 * Formats with the month and weekday spelled out in full, and the time of the day in the device's 12 or 24 hour clock.
 */
class DefaultDateFormatterProvider @Inject constructor(
        private val context: Context,
        private val localeProvider: LocaleProvider
) : DateFormatterProvider {

    override val dateWithMonthFormatter: DateFormat
        get() = formatter("dMMMM")

    override val dateWithYearFormatter: DateFormat
        get() = formatter("dMMMMy")

    /** Weekday, day, month and year. */
    val fullDateFormatter: DateFormat
        get() = formatter("EEEEdMMMMy")

    val timeFormatter: DateFormat
        get() = formatter(if (android.text.format.DateFormat.is24HourFormat(context)) "Hm" else "hma")

    private fun formatter(skeleton: String): DateFormat {
        val locale = localeProvider.current()
        return SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale)
    }
}
