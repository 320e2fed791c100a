/*
 * Sets up the app's three notification channels and builds the notifications for its foreground
 * services, ongoing calls and the troubleshooter's test. createNotificationChannels must run
 * before notifications are posted on API 26 and later. The builders pick a channel by its constant
 * id: the noisy channel for a ringing call and the test, the silent channel for other call states,
 * and the lowest-importance channel for foreground services. Every notification uses the same
 * small icon, and most use the same accent color.
 */
package im.vector.app.features.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.time.Clock
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.call.CallState
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates the notification channels and builds the notifications of the app's foreground services.
 */
@Singleton
class NotificationUtils @Inject constructor(
        private val context: Context,
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences,
        private val clock: Clock,
        private val buildMeta: BuildMeta,
        private val actionIds: NotificationActionIds,
) {

    /**
     * On API 26 and later, changing one of these ids creates a new channel, and the user's
     * settings for the old one are not carried over.
     */
    companion object {
        /** Messages: sound and heads-up. */
        const val NOISY_NOTIFICATION_CHANNEL_ID = "DEFAULT_MEDIUM_NOTIFICATION_CHANNEL_ID"

        /** Edited messages and downloads: no sound. */
        const val SILENT_NOTIFICATION_CHANNEL_ID = "DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2"

        /** Foreground services (starting the app, screen sharing): lowest importance. */
        const val LISTENING_FOR_EVENTS_NOTIFICATION_CHANNEL_ID = "LISTEN_FOR_EVENTS_NOTIFICATION_CHANNEL_ID"
    }

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Channels exist from API 26 on; creating one that exists only updates its name.
     */
    fun createNotificationChannels() {
        // Below API 26 no channel is made; NotificationCompat ignores the channel ids passed to
        // its builders there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val accentColor = ContextCompat.getColor(context, R.color.new_notification_accent_color)

        // Default importance makes sound; vibration and lights use the accent color.
        notificationManager.createNotificationChannel(
                NotificationChannel(
                        NOISY_NOTIFICATION_CHANNEL_ID,
                        stringProvider.getString(R.string.notification_noisy_notifications),
                        NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    enableVibration(true)
                    enableLights(true)
                    lightColor = accentColor
                }
        )
        // Low importance with the sound removed, so these notifications post silently.
        notificationManager.createNotificationChannel(
                NotificationChannel(
                        SILENT_NOTIFICATION_CHANNEL_ID,
                        stringProvider.getString(R.string.notification_silent_notifications),
                        NotificationManager.IMPORTANCE_LOW
                ).apply {
                    setSound(null, null)
                    lightColor = accentColor
                }
        )
        // Minimum importance with no sound and no launcher badge, for notifications that only keep
        // a service in the foreground.
        notificationManager.createNotificationChannel(
                NotificationChannel(
                        LISTENING_FOR_EVENTS_NOTIFICATION_CHANNEL_ID,
                        stringProvider.getString(R.string.notification_listening_for_events),
                        NotificationManager.IMPORTANCE_MIN
                ).apply {
                    setSound(null, null)
                    setShowBadge(false)
                }
        )
    }

    /**
     * Shown by the foreground service that keeps the process alive while the session loads.
     */
    fun buildStartAppNotification(): Notification = buildForegroundServiceNotification(R.string.updating_your_data)

    /**
     * Shown by the foreground service that runs while the screen is shared in a call.
     */
    fun buildScreenCaptureNotification(): Notification = buildForegroundServiceNotification(R.string.screen_sharing_notification_description)

    /**
     * The notification of the call service while [call] goes on: ringing (on the messages' channel) while a call received
     * rings, else placed or in progress; a tap opens the call screen.
     */
    fun buildCallNotification(call: WebRtcCall): Notification {
        // Only a received call that is ringing counts as ringing; it alone uses the noisy channel
        // and opens the call screen in the INCOMING_RINGING mode.
        val ringing = call.mxCall.state == CallState.LocalRinging
        // When the call is not ringing, takeIf gives null, so the call screen gets no mode.
        val intent = VectorCallActivity.newIntent(context, call, VectorCallActivity.INCOMING_RINGING.takeIf { ringing })
        return NotificationCompat.Builder(context, if (ringing) NOISY_NOTIFICATION_CHANNEL_ID else SILENT_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(call.mxCall.opponentUserId)
                .setContentText(stringProvider.getString(when (call.mxCall.state) {
                    // Every state other than these three, such as a call just placed, shows the
                    // dialing text.
                    CallState.LocalRinging -> R.string.call_ringing
                    CallState.Answering -> R.string.call_connecting
                    CallState.Connected -> R.string.call_in_progress
                    else -> R.string.call_dialing
                }))
                .setSmallIcon(R.drawable.beeper_icon_smaller)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true)
                .build()
    }

    /**
     * The notifications troubleshooter's test notification, on the messages' channel.
     */
    @android.annotation.SuppressLint("MissingPermission")
    fun displayDiagnosticNotification() {
        // The fixed tag and id make each new test replace the previous one; auto-cancel removes it
        // when tapped.
        notificationManager.notify("DIAGNOSTIC", 888, NotificationCompat.Builder(context, NOISY_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(stringProvider.getString(R.string.app_name))
                .setContentText(stringProvider.getString(R.string.settings_troubleshoot_test_push_notification_content))
                .setSmallIcon(R.drawable.beeper_icon_smaller)
                .setColor(ContextCompat.getColor(context, R.color.new_notification_accent_color))
                .setAutoCancel(true)
                .build())
    }

    /**
     * PRIORITY_MIN matches the channel's IMPORTANCE_MIN on devices below API 26, which use
     * priority in place of channels. setOngoing keeps the notification from being swiped away
     * while the service runs.
     */
    private fun buildForegroundServiceNotification(textRes: Int): Notification {
        return NotificationCompat.Builder(context, LISTENING_FOR_EVENTS_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(stringProvider.getString(R.string.app_name))
                .setContentText(stringProvider.getString(textRes))
                .setSmallIcon(R.drawable.beeper_icon_smaller)
                .setColor(ContextCompat.getColor(context, R.color.new_notification_accent_color))
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setWhen(clock.epochMillis())
                .setOngoing(true)
                .build()
    }
}
