/*
 * Builds the notification action that marks a room as read. create wraps the broadcast
 * PendingIntent from pendingIntent in a NotificationCompat.Action with the mark-as-read semantic
 * and no UI. The intent carries the room ID both as its data URI and as the "roomID" extra for
 * NotificationBroadcastReceiver.
 */
package im.vector.app.features.notifications.v2.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.utils.PendingIntentCompat
import com.fenlavel.chat.R
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.NotificationBroadcastReceiver

object MarkAsReadAction {
    fun create(context: Context, buildMeta: BuildMeta, roomId: String): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            R.drawable.ic_material_done_all_white,
            context.getString(R.string.action_mark_room_read),
            pendingIntent(context, roomId, buildMeta)
        ).apply {
            // Set the Semantic Action ID
            setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
            // The action is handled in the background without showing any UI
            setShowsUserInterface(false)
        }.build()
    }

    fun pendingIntent(context: Context, roomId: String, buildMeta: BuildMeta): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = NotificationActionIds(buildMeta).markRoomRead
        // If the URI differs per room, intents for different rooms differ under
        // Intent.filterEquals, so FLAG_UPDATE_CURRENT does not overwrite another room's pending
        // intent.
        intent.data = roomId.toRoomUri()
        intent.putExtra("roomID", roomId)
        // toInt keeps only the low 32 bits of the millisecond clock, so the code may be negative.
        val requestCode = System.currentTimeMillis().toInt()

        // Immutable, because nothing is filled into this intent when it is sent.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentCompat.FLAG_IMMUTABLE,
        )
    }
}
