/*
 * Wraps NotificationManagerCompat to post and cancel notifications by tag and id.
 */
package im.vector.app.features.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * Posts and cancels the app's notifications, each under a tag and an id.
 */
class NotificationDisplayer @Inject constructor(context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * A tag and id pair names one notification: posting the same pair again replaces it, and
     * cancelNotificationMessage with that pair removes it. With a null tag, the id alone names it.
     */
    @SuppressLint("MissingPermission")
    fun showNotificationMessage(tag: String?, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }

    fun cancelNotificationMessage(tag: String?, id: Int) {
        notificationManager.cancel(tag, id)
    }
}
