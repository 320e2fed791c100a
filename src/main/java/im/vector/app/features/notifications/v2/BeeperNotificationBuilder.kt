/*
 * Builds Android notifications for conversation rooms, a test push and finished file downloads.
 * buildNotification pushes a dynamic conversation shortcut for the room, then adds the new message
 * to any MessagingStyle already posted under the same notification id. It keeps at most 25
 * messages, plus a matching list of event ids in the extras under KEY_EVENTS.
 * updateExistingNotification later looks up an edited event's position in that list and rebuilds
 * only that message, on a silent channel. State between calls lives only in the system's active
 * notifications, so each call sees whatever was last posted under that id.
 */
package im.vector.app.features.notifications.v2

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.TaskStackBuilder
import androidx.core.content.LocusIdCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.logger.LoggerTag
import im.vector.app.core.resources.BuildMeta
import com.fenlavel.chat.R
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.ui.compose.screen.inbox.toConversationSummary
import im.vector.app.core.utils.PendingIntentCompat
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.NativeSMSRoomDetailActivity
import im.vector.app.features.home.room.detail.NativeSMSTimelineArgs
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.notifications.NotificationBitmapLoader
import im.vector.app.features.notifications.NotificationBroadcastReceiver
import im.vector.app.features.notifications.v2.action.MarkAsReadAction
import im.vector.app.features.notifications.v2.action.QuickReplyAction
import im.vector.app.features.notifications.v2.extras.NotificationContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BeeperNotificationBuilder(
    val context: Context,
    private val bitmapLoader: NotificationBitmapLoader,
    private val buildMeta: BuildMeta,
) {

    companion object {
        /**
         * Extras key for the event ids of the shown messages, kept in the same order as the
         * MessagingStyle messages.
         */
        const val KEY_EVENTS = "events"
    }

    val tag: String = LoggerTag("NotificationBuilder").value

    /**
     * Puts HomeActivity and its declared parents under the target, so Back from the room returns
     * to home. PendingIntents that differ only in extras count as the same one, so the
     * millisecond-based request code keeps FLAG_UPDATE_CURRENT from overwriting another room's
     * intent. Calls made in the same millisecond would still share a code.
     */
    private fun buildDestinationTaskWithIntent(intent: Intent): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(HomeActivity.newIntent(context, firstStartMainActivity = false))
        stackBuilder.addNextIntent(intent)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntentCompat.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * Blocks the calling thread while the provider lookup runs on the IO dispatcher. Returns null
     * when no thread is found for the id.
     */
    private fun buildOpenSmsRoomIntent(threadId: Long): Intent? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                val chatThreadProvider = ChatThreadProvider(context = context)
                val chatThread = chatThreadProvider.getThread(threadId, true)
                chatThread?.let {
                    NativeSMSRoomDetailActivity.newIntent(
                        context,
                        NativeSMSTimelineArgs(it.toConversationSummary(false)),
                    )
                }
            }
        }
    }

    /**
     * The id picks the screen: "sms_42" gives thread 42 and opens the native SMS screen. An id
     * without "sms_" is kept whole by substringAfter, so "!abc:server" fails toLongOrNull and
     * opens the room screen. A room id made only of digits also parses as a thread id. If the
     * thread lookup fails, the same id goes to the room screen.
     */
    private fun buildRoomDestination(roomId: String): PendingIntent {
        val threadId = roomId.substringAfter("sms_").toLongOrNull()
        if (threadId != null) {
            buildOpenSmsRoomIntent(threadId)?.let { nativeIntent ->
                timber.log.Timber.tag("BeeperNotificationBuild").d("buildRoomDestination built open native intent for $threadId")
                return buildDestinationTaskWithIntent(nativeIntent)
            }
            timber.log.Timber.tag("BeeperNotificationBuild").e("buildRoomDestination couldn't build open notification intent for $threadId")
        }
        return buildDestinationTaskWithIntent(RoomDetailActivity.newIntent(context, TimelineArgs(roomId = roomId), false))
    }

    /**
     * The shortcut id is the room id, so pushing again for the same room replaces the shortcut
     * rather than adding one. With no avatar bitmap the icon is null. On API 26 and later the
     * bitmap is wrapped as an adaptive icon.
     */
    private fun createShortcut(roomId: String, roomName: String, roomAvatarUrl: String?): ShortcutInfoCompat {
        val intent = MainActivity.shortcutIntent(context, roomId = roomId)

        val roomBitmap = bitmapLoader.getRoomBitmap(roomAvatarUrl)
        val icon = roomBitmap?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                IconCompat.createWithAdaptiveBitmap(it)
            } else {
                IconCompat.createWithBitmap(it)
            }
        }

        // build() throws IllegalArgumentException on an empty label; buildNotification's fallbacks
        // make an empty label possible only when a supplied title is itself empty.
        return ShortcutInfoCompat.Builder(context, roomId)
            .setShortLabel(roomName)
            .setIcon(icon)
            .setIntents(arrayOf(intent))
            .setLongLived(true)
            .setCategories(setOf(buildMeta.applicationId + ".SHORTCUT_SHARE"))
            .setIsConversation()
            .build()
    }

    /**
     * Matches on id alone and ignores the notification tag. The first active match wins.
     */
    private fun findExistingConversationNotification(context: Context, id: Int): Notification? {
        val nMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (statusBarNotification in nMgr.activeNotifications) {
            if (statusBarNotification.id == id) {
                return statusBarNotification.notification
            }
        }
        return null
    }

    @SuppressLint("LaunchActivityFromNotification")
    fun buildDiagnosticNotification(): Notification {
        // The channel id string must match a channel created elsewhere for the notification to be
        // shown.
        val builder = NotificationCompat.Builder(context, "DEFAULT_MEDIUM_NOTIFICATION_CHANNEL_ID")
        builder.setSmallIcon(R.drawable.beeper_icon_smaller)
        builder.setOnlyAlertOnce(true)
        builder.setContentTitle("Beeper Test Push")
        builder.setContentText(context.getString(R.string.settings_troubleshoot_test_push_notification_content))
        builder.setColor(context.getColor(R.color.new_notification_accent_color))

        return builder.build()
    }

    fun buildFileDownloadCompleteNotification(filename: String, uri: Uri, mimeType: String): Notification {
        val builder = NotificationCompat.Builder(context, "DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2")
        builder.setSubText(context.getString(R.string.app_name))
        builder.setSmallIcon(R.drawable.ic_download)
        builder.setContentText(context.getString(R.string.downloaded_file, filename))
        builder.setAutoCancel(true)

        // The viewer that handles the intent gets temporary read access to the downloaded file's
        // uri.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        builder.setContentIntent(PendingIntent.getActivity(
            /* context = */ context,
            /* requestCode = */ System.currentTimeMillis().toInt(),
            /* intent = */ intent,
            /* flags = */ PendingIntentCompat.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        ))

        return builder.build()
    }

    fun buildNotification(
        roomId: String,
        eventId: String,
        notificationId: Int,
        notificationConversationTitle: String?,
        sender: Person,
        me: Person,
        lastMessageParts: NotificationContent?,
        roomAvatarUrl: String?,
        lastAuthor: String?,
        isGroupConversation: Boolean?,
    ): Notification {
        // The shortcut label falls back to the sender's name and then to "Shortcut", so a null
        // title still gives a non-empty label.
        val roomName = notificationConversationTitle ?: sender.name ?: "Shortcut"
        val shortcut = createShortcut(roomId, roomName.toString(), roomAvatarUrl)
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

        // The conversation title falls back to "Beeper" rather than to the sender, unlike the
        // shortcut label.
        val conversationTitle = notificationConversationTitle ?: "Beeper"

        val existingNotification = findExistingConversationNotification(context, notificationId)

        val existingExtras = existingNotification?.extras ?: Bundle.EMPTY

        // Reusing the posted style keeps earlier messages. A fresh style, with the given title and
        // group flag, is made only when nothing is posted under this id. A reused style keeps its
        // old title and group flag.
        val messagingStyle = existingNotification
            ?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) }
            ?: NotificationCompat.MessagingStyle(me).also {
                it.setConversationTitle(conversationTitle)
                it.setGroupConversation(isGroupConversation ?: false)
            }

        if (lastMessageParts != null) {
            // Passing a null person makes MessagingStyle show the message as the user's own.
            val senderPerson = if (sender == me) null else sender
            val messageStyleMessage = NotificationCompat.MessagingStyle.Message(
                lastMessageParts.contentText,
                System.currentTimeMillis(),
                senderPerson,
            )

            val contentPath = lastMessageParts.contentPath
            // The content path is attached under the "image/" type.
            messageStyleMessage.setData("image/", contentPath)

            messagingStyle.messages.add(messageStyleMessage)

            // Only one message is removed, which keeps the cap because each call adds exactly one.
            // For example, 25 shown messages plus 1 new gives 26, and dropping the oldest returns
            // to 25.
            if (messagingStyle.messages.size > 25) {
                messagingStyle.messages.removeAt(0)
            }
        }

        // The event id is appended even when there is no message content.
        val events = existingExtras.getStringArrayList(KEY_EVENTS) ?: ArrayList()
        val extras = Bundle(existingExtras)
        events.add(eventId)
        // Mirrors the 25-message cap so event positions stay aligned with message positions.
        if (events.size > 25) {
            events.removeAt(0)
        }
        extras.putStringArrayList(KEY_EVENTS, events)

        val builder = NotificationCompat.Builder(context, "DEFAULT_MEDIUM_NOTIFICATION_CHANNEL_ID")
        builder.setSmallIcon(R.drawable.beeper_icon_smaller)
        builder.setContentIntent(buildRoomDestination(roomId))
        // The badge count is the number of messages after the cap.
        builder.setNumber(messagingStyle.messages.size)
        // Every new message alerts again. Edits made through updateExistingNotification do not.
        builder.setOnlyAlertOnce(false)
        builder.setShortcutInfo(shortcut)
        builder.setStyle(messagingStyle)
        builder.setDeleteIntent(NotificationBroadcastReceiver.deleteIntent(context, buildMeta, roomId))
        builder.setColor(context.getColor(R.color.new_notification_accent_color))
        builder.setExtras(extras)

        // Messages the user sent get no mark-as-read action.
        if (sender != me) {
            val markAsReadAction = MarkAsReadAction.create(context, buildMeta, roomId)
            builder.addAction(markAsReadAction)
        }

        // Reply
        QuickReplyAction.create(
            context,
            buildMeta,
            roomId,
            me.key,
            lastAuthor,
            conversationTitle,
            roomAvatarUrl,
        )?.also { builder.addAction(it) }

        return builder.build()
    }

    fun updateExistingNotification(
        eventId: String,
        notificationId: Int,
        content: NotificationContent,
    ): Notification? {
        // Returns null when nothing is posted under the id, for example after the user dismissed
        // it.
        val existingNotification = findExistingConversationNotification(context, notificationId)

        if (existingNotification == null) {
            timber.log.Timber.tag(tag).d("updateExistingNotification: this notification no longer exists so it won't be updated")
            return null
        }

        val messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(existingNotification)
        val existingExtras = existingNotification.extras

        val eventsArray: List<String>? = existingExtras.getStringArrayList(KEY_EVENTS)
        // The result is -1 when the event isn't in the list, so no message matches and every
        // message is kept. For example, events [e1, e2, e3] and an edit of e2 give index 1, so
        // only the second message is rebuilt.
        val indexOfOldVersion = eventsArray?.indexOf(eventId)

        val newMessages: MutableList<NotificationCompat.MessagingStyle.Message> = ArrayList()
        messagingStyle?.messages?.forEachIndexed { index, messageStyleMessage ->
            if (indexOfOldVersion != null && index == indexOfOldVersion) {
                // The rebuilt message takes only the new text and keeps the old message's timestamp
                // and sender.
                newMessages.add(
                    NotificationCompat.MessagingStyle.Message(
                        content.contentText,
                        messageStyleMessage.timestamp,
                        messageStyleMessage.person,
                    ),
                )
            } else {
                newMessages.add(messageStyleMessage)
            }
        }

        // Clearing and re-adding applies the 25-message cap while keeping the order of the
        // messages.
        messagingStyle?.messages?.clear()
        newMessages.forEach { newMessage ->
            messagingStyle?.messages?.add(newMessage)
            if (messagingStyle?.messages?.size ?: 0 > 25) {
                messagingStyle?.messages?.removeAt(0)
            }
        }

        // The silent channel and setOnlyAlertOnce(true) keep an edit from alerting again.
        val builder = NotificationCompat.Builder(context, "DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2")

        builder.setSmallIcon(R.drawable.beeper_icon_smaller)
        builder.setContentIntent(existingNotification.contentIntent)
        // The count uses the list before the cap, which can differ only when the old style held
        // more than 25 messages.
        builder.setNumber(newMessages.size)

        builder.setOnlyAlertOnce(true)

        // Notification.shortcutId exists only on API 26 and later, so older devices get no
        // shortcut id.
        builder.setShortcutId(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            existingNotification.shortcutId
        } else {
            null
        })

        var locusIdCompat: LocusIdCompat? = null
        // Notification.locusId exists only on API 29 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val locusId = existingNotification.locusId
            if (locusId != null) {
                locusIdCompat = LocusIdCompat.toLocusIdCompat(locusId)
            }
        }

        builder.setLocusId(locusIdCompat)

        builder.setContentTitle(existingNotification.extras.getCharSequence(Notification.EXTRA_TITLE))
        builder.setStyle(messagingStyle)
        builder.setDeleteIntent(existingNotification.deleteIntent)
        builder.setColor(existingNotification.color)
        // The old extras carry over unchanged, including the events list, so the edited event
        // keeps its position for later edits.
        builder.setExtras(existingNotification.extras)

        return builder.build()
    }
}
