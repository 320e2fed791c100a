package im.vector.app.features.call.webrtc

import android.content.Intent
import app.time.Clock
import im.vector.app.features.notifications.NotificationUtils
import javax.inject.Inject

/**
 * Foreground service that runs while the screen is shared in a call, as Android requires for media
 * projection.
 */
class ScreenCaptureAndroidService : Hilt_ScreenCaptureAndroidService() {

    @Inject lateinit var notificationUtils: NotificationUtils
    @Inject lateinit var clock: Clock

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showStickyNotification()
        return START_STICKY
    }

    private fun showStickyNotification() {
        val notificationId = clock.epochMillis().toInt()
        val notification = notificationUtils.buildScreenCaptureNotification()
        startForeground(notificationId, notification)
    }
}
