/*
 * Starts ScreenCaptureAndroidService the way Android does, create and then onStartCommand. It then
 * checks that the service went to the foreground with the screen-sharing notification text.
 */
package im.vector.app.features.call.webrtc

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen-sharing service, started as Android starts it and injected by the program's graph. */
@RunWith(RobolectricTestRunner::class)
class ScreenCaptureAndroidServiceTest {
    @Test
    fun startingTheServicePutsItInTheForegroundWithTheScreenSharingNotification() {
        // startCommand(0, 1) passes no flags and start id 1.
        val service = Robolectric.buildService(ScreenCaptureAndroidService::class.java).create().startCommand(0, 1).get()

        assertEquals("Screen sharing is in progress", shadowOf(shadowOf(service).lastForegroundNotification).contentText)
    }
}
