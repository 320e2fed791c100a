/*
 * Turns incoming MMS messages into inbox preview records and chat notifications, and starts the
 * SMS bridge's sync window when asked. The three overrides are hooks of the base receiver. The
 * injected context, session holder and notifier are lateinit, so they must be set before any hook
 * runs or reading them throws. showSMSNotification does its lookups on an IO coroutine, so it
 * returns before the notification is posted.
 */
package com.fenlavel.sms

import android.content.Context
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.toInboxPreviewCache
import com.fenlavel.ui.compose.screen.inbox.findMatchingMember
import com.fenlavel.ui.compose.screen.inbox.toConversationSummary
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.notifications.v2.extras.NotificationContent
import im.vector.app.features.notifications.v2.extras.NotificationInformation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.state.MmsReceivedReceiverBase
import app.bridge.store.InboxPreviewCache
import timber.log.Timber

class MmsReceivedBroadcastReceiver : MmsReceivedReceiverBase() {

    companion object {
        private const val TAG = "MmsReceivedBroadcastReceiver"
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activeSessionHolder: ActiveSessionHolder

    @Inject
    lateinit var beeperNotifier: BeeperNotifier

    override fun buildRequest(message: Message): InboxPreviewCache {
        return message.toInboxPreviewCache(context)
    }

    override fun showSMSNotification(message: Message) {
        // The scope is created per call and not stored, so nothing here cancels the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            // A null session ends the job with an error log and no notification.
            val activeSession = activeSessionHolder.getActiveSessionOrNull(false)

            if (activeSession == null) {
                Timber.e("MMS notification received but session is null")
                return@launch
            }

            val threadId = message.thread_id
            val chatThreadProvider = ChatThreadProvider(context)
            // toLong throws NumberFormatException if the thread id text is not numeric. A null
            // thread skips the notification without logging.
            val chatThread = chatThreadProvider.getThread(message.thread_id.toLong(), true)
            if (chatThread != null) {
                val ciiContent = chatThread.toConversationSummary(false)

                // Built from the thread id, so thread "42" gives "sms_42" and every notification
                // for one thread shares a room id.
                val roomId = "sms_$threadId"

                val notificationInformation = NotificationInformation(
                    roomId,
                    chatThread.id.toString(),
                    activeSession.myUserId,
                    null
                )
                // If the sender matches none of the thread's recipients, recipient is null and the
                // sender name and avatar below stay null.
                val recipient = findMatchingMember(message.sender_guid, ciiContent.recipients)

                notificationInformation.roomName = ciiContent.name
                notificationInformation.roomAvatarUrl = ciiContent.avatarUrl?.toString()

                // Two or more recipients mark a group chat, while one recipient is a one-to-one
                // chat.
                notificationInformation.isGroupConversation = ciiContent.recipients.size > 1

                notificationInformation.senderId = message.sender_guid
                notificationInformation.senderName = recipient?.name
                notificationInformation.senderAvatarUrl = recipient?.pictureUrl?.toString()

                val content = NotificationContent.fromMessage(message)

                notificationInformation.content = content
                beeperNotifier.notify(notificationInformation)
            }
        }
    }

    override fun requestSyncWindow() {
        Timber.tag(TAG).d("sms sync window request was received")
        // getActiveSession is called only after this check confirms a session exists.
        if (activeSessionHolder.hasActiveSession()) {
            Timber.tag(TAG).d("Start sync window")
            activeSessionHolder.getActiveSession().smsBridge().startSyncWindow()
        } else {
            Timber.tag(TAG).e("Sync window was not started -> couldn't get an active session")
        }
    }
}
