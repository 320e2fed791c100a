/*
 * Turns a timestamp into display text for each kind. It uses the full formats for times and whole
 * dates, and for the room list it picks a format by how many calendar days ago the moment was.
 * Formatters are fetched on every call, so locale and 12/24-hour changes apply at once.
 */
package im.vector.app.core.date

import android.content.Context
import app.time.Clock
import im.vector.app.core.resources.LocaleProvider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class VectorDateFormatter @Inject constructor(
        context: Context,
        private val localeProvider: LocaleProvider,
        private val dateFormatterProviders: DateFormatterProviders,
        private val clock: Clock
) : DateFormatter {

    private val defaultFormats get() = dateFormatterProviders.defaultDateFormatterProvider
    private val abbrevFormats get() = dateFormatterProviders.abbrevDateFormatterProvider

    override fun format(ts: Long?, dateFormatKind: DateFormatKind): String {
        if (ts == null) return ""
        val date = Date(ts)
        return when (dateFormatKind) {
            DateFormatKind.MESSAGE_SIMPLE -> defaultFormats.timeFormatter.format(date)
            DateFormatKind.TIMELINE_DAY_DIVIDER -> defaultFormats.fullDateFormatter.format(date)
            DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION ->
                defaultFormats.fullDateFormatter.format(date) + " " + defaultFormats.timeFormatter.format(date)
            DateFormatKind.ROOM_LIST -> formatRoomListDate(date)
        }
    }

    /**
     * Example: now Thursday 01:00 and a message on Wednesday 23:00 gives daysAgo 1 and so a
     * weekday, even though only two hours passed. A timestamp later than now counts as 0 and shows
     * the time.
     */
    private fun formatRoomListDate(date: Date): String {
        val then = calendar(date.time)
        val now = calendar(clock.epochMillis())
        val daysAgo = daysBetween(then, now)
        return when {
            daysAgo == 0 -> defaultFormats.timeFormatter.format(date)
            daysAgo in 1..6 -> abbrevFormats.weekdayFormatter.format(date)
            // Reached only for seven or more days back, where daysBetween stops counting.
            then.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> abbrevFormats.dateWithMonthFormatter.format(date)
            else -> abbrevFormats.dateWithYearFormatter.format(date)
        }
    }

    /**
     * Uses the default time zone, so day boundaries fall at the device's local midnight.
     */
    private fun calendar(ts: Long) = Calendar.getInstance(localeProvider.current()).apply { timeInMillis = ts }

    /**
     * Number of calendar days from [from] to [to], in the default time zone.
     */
    private fun daysBetween(from: Calendar, to: Calendar): Int {
        // The copy is stepped forward so that the caller's calendar stays unchanged.
        val start = from.clone() as Calendar
        var days = 0
        while (start.get(Calendar.YEAR) < to.get(Calendar.YEAR) ||
                (start.get(Calendar.YEAR) == to.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) < to.get(Calendar.DAY_OF_YEAR))) {
            start.add(Calendar.DAY_OF_YEAR, 1)
            days++
            if (days > 6) return days
        }
        return days
    }
}
