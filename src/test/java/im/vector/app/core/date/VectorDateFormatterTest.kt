/*
 * Formats instants for the room list under the en-US locale and UTC, with a clock that always
 * returns the test's now. It checks each branch of the format, from the same day to an earlier
 * year.
 */
package im.vector.app.core.date

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import im.vector.app.core.resources.LocaleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class VectorDateFormatterTest {
    /**
     * The default zone is process-wide, so it is saved here and put back after each test.
     */
    private val savedZone = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(savedZone)

    /**
     * clear() zeroes the seconds and milliseconds; month takes the zero-based Calendar constants.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
            Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.timeInMillis

    @Test
    fun roomListShowsTimeTodayWeekdayThisWeekDayThisYearAndDateBefore() {
        // Set before at() is called, so every instant and the clock share UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val localeProvider = LocaleProvider(context.resources)
        val now = at(2026, Calendar.DECEMBER, 15, 14, 0)
        val formatter = VectorDateFormatter(
                context,
                localeProvider,
                DateFormatterProviders(DefaultDateFormatterProvider(context, localeProvider), AbbrevDateFormatterProvider(localeProvider)),
                object : Clock {
                    override fun epochMillis() = now
                }
        )

        assertEquals("9:30 AM", formatter.format(at(2026, Calendar.DECEMBER, 15, 9, 30), DateFormatKind.ROOM_LIST))
        // Three days earlier in the same week shows the weekday. The entry seven days back shows
        // month and day, and one in an earlier year shows a numeric month/day/year.
        assertEquals("Sat", formatter.format(at(2026, Calendar.DECEMBER, 12, 23, 59), DateFormatKind.ROOM_LIST))
        assertEquals("Dec 8", formatter.format(at(2026, Calendar.DECEMBER, 8, 10, 0), DateFormatKind.ROOM_LIST))
        assertEquals("03/01/2025", formatter.format(at(2025, Calendar.MARCH, 1, 10, 0), DateFormatKind.ROOM_LIST))
        // No timestamp gives an empty string.
        assertEquals("", formatter.format(null, DateFormatKind.ROOM_LIST))
    }
}
