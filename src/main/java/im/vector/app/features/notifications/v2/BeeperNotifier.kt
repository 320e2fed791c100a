/*
 * Turns incoming message information into per-room Android conversation notifications, building
 * each one with the notification builder and showing it through the displayer unless that room is
 * the one currently open. Each room has a single notification id, the hash of its room id, so
 * posting, direct replies, updates and cancellation for a room all address the same notification.
 * A shared-preferences store marks rooms that got a quick reply. Reading a marked room keeps its
 * notification, while deleting the notification, or reading the active room, clears the mark.
 * Callers report which room is open through setRoomAsActive and onActiveRoomClosed.
 */
package im.vector.app.features.notifications.v2

import android.content.Context
import android.net.Uri
import androidx.core.app.Person
import androidx.core.content.edit
import app.logger.LoggerTag
import im.vector.app.features.notifications.NotificationBitmapLoader
import im.vector.app.features.notifications.NotificationDisplayer
import im.vector.app.features.notifications.v2.extras.NotificationContent
import im.vector.app.features.notifications.v2.extras.NotificationInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BeeperNotifier(
    context: Context,
    private val notificationBuilder: BeeperNotificationBuilder,
    private val notificationDisplayer: NotificationDisplayer,
    private val bitmapLoader: NotificationBitmapLoader,
) {

    /**
     * Holds room ids that received a direct reply, each stored as true. Every method that touches
     * it synchronizes on this preferences object, so edits and contains checks from different
     * callers do not interleave.
     */
    private val quickRepliedRooms = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    /**
     * Empty while no room is open. Only setRoomAsActive and onActiveRoomClosed change it, and
     * notify compares against it to suppress notifications.
     */
    var activeRoomId: String = ""
        private set

    /**
     * Runs on the IO dispatcher because the avatar bitmap is loaded here. A null name falls back
     * to "Beeper", and the sender id becomes the person's key.
     */
    private suspend fun buildPerson(senderId: String?, senderName: String?, avatarUrl: String?) = withContext(Dispatchers.IO) {
        val senderBuilder = Person.Builder().apply {
            setName(senderName ?: "Beeper")
            setIcon(bitmapLoader.getUserIcon(avatarUrl))
            setKey(senderId)
        }
        senderBuilder.build()
    }

    private suspend fun postNotification(
        roomId: String,
        eventId: String,
        myUserId: String?,
        myAvatarUrl: String?,
        roomName: String?,
        roomAvatarUrl: String?,
        senderId: String?,
        senderName: String?,
        senderAvatarUrl: String?,
        isGroupConversation: Boolean,
        content: NotificationContent?,
    ) {
        Timber.tag(tag).d("Posting notification to room $roomId")
        val sender = buildPerson(senderId, senderName, senderAvatarUrl)
        val user = buildPerson(myUserId, "you", myAvatarUrl)
        // Hashing the room id gives the same id on every call, so a new message for a room
        // replaces that room's earlier notification rather than adding a second one.
        val notificationId = roomId.hashCode()
        val notification = notificationBuilder.buildNotification(
            roomId = roomId,
            eventId = eventId,
            notificationId = notificationId,
            notificationConversationTitle = roomName,
            sender = sender,
            me = user,
            lastMessageParts = content,
            roomAvatarUrl = roomAvatarUrl,
            lastAuthor = myAvatarUrl,
            isGroupConversation = isGroupConversation,
        )

        notificationDisplayer.showNotificationMessage(roomId, notificationId, notification)
    }

    suspend fun handleDirectReply(
        roomId: String,
        senderId: String?,
        myAvatarUrl: String?,
        roomName: String?,
        roomAvatarUrl: String?,
        text: String
    ) {
        Timber.tag(tag).d("Handing direct reply for room $roomId")
        // The mark is written before the reply is shown, so a later onRoomRead for this room
        // leaves the notification with the reply in place instead of cancelling it.
        synchronized(quickRepliedRooms) {
            quickRepliedRooms.edit { putBoolean(roomId, true) }
        }

        val content = NotificationContent(text)
        // Build notification.
        // We don't care about sender stuff for these replies, so the user is set as sender
        val user = buildPerson(senderId, "you", myAvatarUrl)
        // Same id scheme as postNotification, so the reply lands on the room's existing
        // notification.
        val notificationId = roomId.hashCode()
        val notification = notificationBuilder.buildNotification(
            roomId = roomId,
            eventId = "",
            notificationId = notificationId,
            notificationConversationTitle = roomName,
            sender = user,
            me = user,
            lastMessageParts = content,
            roomAvatarUrl = roomAvatarUrl,
            lastAuthor = myAvatarUrl,
            isGroupConversation = null,
        )
        notificationDisplayer.showNotificationMessage(roomId, notificationId, notification)
    }

    suspend fun notify(information: NotificationInformation) {
        Timber.tag(tag).d("Received notification info for ${information.roomId}")
        // For example, with room "!a" open, information for "!a" is only logged, while information
        // for "!b" is posted.
        if (information.roomId != activeRoomId) {
            postNotification(
                information.roomId,
                information.eventId,
                information.myUserId,
                information.myAvatarUrl,
                information.roomName,
                information.roomAvatarUrl,
                information.senderId,
                information.senderName,
                information.senderAvatarUrl,
                information.isGroupConversation,
                information.content,
            )
        } else {
            Timber.tag(tag).d("Not posting notification for: ${information.roomId} (active room)")
        }
    }

    fun notifyForDiagnosticPush() {
        val notification = notificationBuilder.buildDiagnosticNotification()
        // Fixed ids and tags keep diagnostic and download notifications apart from room
        // notifications, and each new one replaces the previous one of its kind.
        notificationDisplayer.showNotificationMessage("diagnostic", 8008, notification)
    }

    fun notifyForFileDownloadComplete(filename: String, uri: Uri, mimeType: String) {
        val notification = notificationBuilder.buildFileDownloadCompleteNotification(filename, uri, mimeType)
        notificationDisplayer.showNotificationMessage("download", 1337, notification)
    }

    fun onActiveRoomClosed() {
        Timber.tag(tag).d("Clearing active room")
        activeRoomId = ""
    }

    fun onNotificationDeleted(roomId: String) {
        Timber.tag(tag).d("Notification deleted for room $roomId")
        synchronized(quickRepliedRooms) {
            quickRepliedRooms.edit { remove(roomId) }
        }
    }

    suspend fun onRoomRead(vararg roomIds: String) {
        Timber.tag(tag).d("Marking ${roomIds.size} rooms read")
        // Preference edits and notification cancellations run on IO while holding the store's
        // lock.
        withContext(Dispatchers.IO) {
            synchronized(quickRepliedRooms) {
                // The active room loses its quick-reply mark, so the loop below cancels its
                // notification. For example, reading rooms a (active, marked) and b (marked)
                // cancels a's notification but keeps b's.
                if (activeRoomId in roomIds) {
                    quickRepliedRooms.edit { remove(activeRoomId) }
                }
                roomIds.forEach { roomId ->
                    // Rooms that got a quick reply keep their notification
                    if (!quickRepliedRooms.contains(roomId)) {
                        notificationDisplayer.cancelNotificationMessage(roomId, roomId.hashCode())
                    }
                }
            }
        }
    }

    fun setRoomAsActive(roomId: String) {
        Timber.tag(tag).d("Setting $roomId active")
        activeRoomId = roomId
    }

    fun update(roomId: String, eventId: String, content: NotificationContent) {
        Timber.tag(tag).d("Received a notification update for $roomId - $eventId")
        val notificationId = roomId.hashCode()
        // A null result means the existing notification could not be rebuilt, and then only a log
        // line follows.
        val notification = notificationBuilder.updateExistingNotification(
            notificationId = notificationId,
            eventId = eventId,
            content = content,
        )
        if (notification != null) {
            notificationDisplayer.showNotificationMessage(roomId, notificationId, notification)
        } else {
            Timber.tag(tag).d("Couldn't update the notification because it couldn't be rebuilt due to missing information!!")
        }
    }

    companion object {
        /**
         * Name of the private preferences file that holds the quick-replied rooms.
         */
        const val STORE_NAME = "NotificationsStore"
        val tag = LoggerTag("BeeperNotifier").value
    }
}
