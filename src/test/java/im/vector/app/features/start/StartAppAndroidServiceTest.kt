/*
 * Checks that the start service shows a foreground notification saying the data is being updated.
 * It then waits until the service stops itself with the start id it was given. The service is
 * created and started by Robolectric, as Android would do it. The test then polls the main looper
 * until the service calls `stopSelf`.
 */
package im.vector.app.features.start

import androidx.core.app.NotificationCompat
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start service, started as Android starts it and injected by the program's graph, with a session signed in. */
@RunWith(RobolectricTestRunner::class)
class StartAppAndroidServiceTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theServiceRunsInTheForegroundUntilTheSessionIsRestoredThenStops() {
        // Flags 0 and start id 7; that id must come back as `stopSelfId`.
        val service = Robolectric.buildService(StartAppAndroidService::class.java).create().startCommand(0, 7).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(program.app.getString(R.string.updating_your_data), notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The loop runs up to 100 rounds of 20 ms, about two seconds in all. Each round idles the
        // main looper so work posted by the restore can run.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(service).isStoppedBySelf) break
            Thread.sleep(20)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(7, shadowOf(service).stopSelfId)
    }
}
