/*
 * Checks that DateChangedReceiver recomputes its day of year only on a date-changed broadcast. The
 * test sets the default time zone before building the receiver, registers it for both date-changed
 * and time-tick, then switches to a zone 26 hours away. A tick must leave the day unchanged, while
 * a date change must move it to the day in the new zone. The default zone is restored after each
 * test.
 */
package app.time

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateChangedReceiverTest {
    /**
     * Captured when the test instance is built, before the test changes the zone.
     */
    private val saved = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(saved)

    private fun today() = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    @Test
    fun dateChangedBroadcastMovesTheDayOnAndOtherActionsDoNot() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // UTC-12 and UTC+14 are 26 hours apart: the day of the year always differs between them.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
        val receiver = DateChangedReceiver()
        val before = receiver.dayOfYearFlow.value.dayOfYear
        assertEquals(today(), before)
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        })
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))

        context.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        // Broadcasts are delivered on the main looper, so idling it runs onReceive before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, receiver.dayOfYearFlow.value.dayOfYear)

        context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(before, receiver.dayOfYearFlow.value.dayOfYear)
        assertEquals(today(), receiver.dayOfYearFlow.value.dayOfYear)
    }
}
