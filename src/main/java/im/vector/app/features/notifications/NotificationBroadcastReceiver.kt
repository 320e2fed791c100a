/*
 * Handles the broadcasts sent by message notifications. onReceive takes the room id from the
 * intent, calls goAsync so that work may outlive the method, and runs the action on a process-wide
 * IO coroutine scope. It matches the intent's action against the app-prefixed strings of
 * NotificationActionIds: a dismissal is passed to BeeperNotifier, mark as read updates the room
 * through the active session, and a quick reply sends the typed text as a message. The pending
 * result is finished in every case. deleteIntent builds the PendingIntent that delivers the
 * dismissal.
 */
package im.vector.app.features.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.time.Clock
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.utils.PendingIntentCompat
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.notifications.v2.action.toRoomUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Receives the actions of the message notifications: mark as read, quick reply, and the deletion of
 * a room's notification.
 */
class NotificationBroadcastReceiver : Hilt_NotificationBroadcastReceiver() {

    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var clock: Clock
    @Inject lateinit var actionIds: NotificationActionIds
    @Inject lateinit var beeperNotifier: BeeperNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // An intent without a room id is dropped here, before goAsync, so no pending result is
        // left open.
        val roomId = intent.getStringExtra(KEY_ROOM_ID) ?: return
        Timber.v("NotificationBroadcastReceiver received ${intent.action} for $roomId")
        // goAsync keeps the broadcast alive after onReceive returns; finish in the finally block
        // ends it even when an action throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                // An action matching none of the three strings does nothing, but the result is
                // still finished.
                when (intent.action) {
                    actionIds.dismissRoom -> beeperNotifier.onNotificationDeleted(roomId)
                    actionIds.markRoomRead -> handleMarkAsRead(roomId)
                    actionIds.smartReply -> handleSmartReply(intent, roomId)
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    private suspend fun handleMarkAsRead(roomId: String) {
        // The read marker is set only when a session and the room exist; BeeperNotifier is told
        // the room is read in every case.
        activeSessionHolder.getActiveSessionOrNull()?.getRoom(roomId)?.readService()?.markAsRead()
        beeperNotifier.onRoomRead(roomId)
    }

    private suspend fun handleSmartReply(intent: Intent, roomId: String) {
        val message = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.toString()
        // A missing or blank reply sends nothing.
        if (message.isNullOrBlank()) return
        // With no active session or no such room, the reply is dropped without sending.
        val room = activeSessionHolder.getActiveSessionOrNull()?.getRoom(roomId) ?: return
        // The reply is sent as a plain text m.room.message event with the typed text as its body.
        room.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to message))
        // These extras are read under the names the notification put them in; a missing one
        // arrives as null.
        beeperNotifier.handleDirectReply(
                roomId = roomId,
                senderId = intent.getStringExtra("myUserId"),
                myAvatarUrl = intent.getStringExtra("myAvatarUrl"),
                roomName = intent.getStringExtra("roomName"),
                roomAvatarUrl = intent.getStringExtra("roomAvatar"),
                text = message,
        )
    }

    companion object {
        private const val KEY_ROOM_ID = "roomID"
        private const val KEY_TEXT_REPLY = "key_text_reply"
        /**
         * The SupervisorJob keeps one failed action from cancelling the scope for later
         * broadcasts, and the scope lives in the companion object for the whole process.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Sent when the user swipes a room's notification away.
         */
        fun deleteIntent(context: Context, buildMeta: BuildMeta, roomId: String): PendingIntent {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            // The action comes from a new NotificationActionIds for the same BuildMeta, so it
            // equals the dismissRoom string that onReceive compares against.
            intent.action = NotificationActionIds(buildMeta).dismissRoom
            intent.data = roomId.toRoomUri()
            intent.putExtra(KEY_ROOM_ID, roomId)
            // The request code is the current time cut to an Int. FLAG_UPDATE_CURRENT replaces the
            // extras of a matching PendingIntent, and FLAG_IMMUTABLE stops the notification system
            // from changing them.
            return PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentCompat.FLAG_IMMUTABLE,
            )
        }
    }
}
