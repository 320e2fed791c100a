/*
 * Builds the ongoing notification that the sharing service posts when it goes to the foreground.
 * It uses the silent channel, the title string, the app icon and the accent color, is marked as a
 * service notification, and carries the clock's current time.
 */
package im.vector.app.features.location.live.tracking

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.time.Clock
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.NotificationUtils
import javax.inject.Inject

/**
 * The notification of the live location sharing service, shown while it runs.
 */
class LiveLocationNotificationBuilder @Inject constructor(
        private val context: Context,
        private val stringProvider: StringProvider,
        private val clock: Clock,
        private val actionIds: NotificationActionIds,
) {

    /**
     * setOngoing keeps the user from swiping the notification away while the service runs. The
     * timestamp is taken when the notification is built.
     */
    fun buildLiveLocationSharingNotification(roomId: String): Notification {
        return NotificationCompat.Builder(context, NotificationUtils.SILENT_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(stringProvider.getString(R.string.live_location_sharing_notification_title))
                .setSmallIcon(R.drawable.beeper_icon_smaller)
                .setColor(ContextCompat.getColor(context, R.color.new_notification_accent_color))
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setWhen(clock.epochMillis())
                .setOngoing(true)
                .build()
    }
}
