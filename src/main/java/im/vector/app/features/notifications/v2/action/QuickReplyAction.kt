/*
 * Builds the inline-reply notification action. create asks pendingIntent for a broadcast
 * PendingIntent to NotificationBroadcastReceiver that carries the room and user extras, attaches a
 * RemoteInput for the typed text, and marks the action as a background reply. Below API 24
 * pendingIntent returns null, so create returns null and callers must cope with having no reply
 * action.
 */
package im.vector.app.features.notifications.v2.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.utils.PendingIntentCompat
import com.fenlavel.chat.R
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.NotificationBroadcastReceiver

object QuickReplyAction {
    private fun pendingIntent(
        context: Context,
        buildMeta: BuildMeta,
        roomId: String,
        myUserId: String?,
        myAvatarUrl: String?,
        roomName: String,
        roomAvatar: String?,
    ): PendingIntent? {
        // Inline replies from a notification need API 24 (Nougat), so older devices get no intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            intent.action = NotificationActionIds(buildMeta).smartReply
            // Per-room data keeps reply intents for separate rooms distinct, as in
            // MarkAsReadAction.
            intent.data = roomId.toRoomUri()
            intent.putExtra("roomID", roomId)
            intent.putExtra("roomName", roomName)
            intent.putExtra("roomAvatar", roomAvatar)
            intent.putExtra("myUserId", myUserId)
            intent.putExtra("myAvatarUrl", myAvatarUrl)
            // Low 32 bits of the clock, possibly negative.
            val requestCode = System.currentTimeMillis().toInt()

            // The intent must be mutable because the system writes the typed reply into its extras
            // through RemoteInput. An immutable intent would reach the receiver without the text.
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentCompat.FLAG_MUTABLE,
            )
        }
        return null
    }

    private fun remoteInput(context: Context): RemoteInput {
        // The receiver has to read the reply text under this same key.
        return RemoteInput.Builder("key_text_reply")
            .setLabel(context.getString(R.string.action_quick_reply))
            .build()
    }

    fun create(
        context: Context,
        buildMeta: BuildMeta,
        roomId: String,
        myUserId: String?,
        myAvatarUrl: String?,
        roomName: String,
        roomAvatar: String?,
    ): NotificationCompat.Action? {
        // A null intent means the API level is too old, so no action is built at all.
        val intent = pendingIntent(context, buildMeta, roomId, myUserId, myAvatarUrl, roomName, roomAvatar) ?: return null

        return NotificationCompat.Action.Builder(
            R.drawable.vector_notification_quick_reply,
            context.getString(R.string.action_quick_reply),
            intent
        ).apply {
            addRemoteInput(remoteInput(context))
            // Set the Semantic Action ID
            setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
            // The reply is handled in the background without showing any UI
            setShowsUserInterface(false)
        }.build()
    }
}
