/*
 * Handles incoming SMS events from the base receiver and turns them into a preview cache entry, a
 * notification or a sync window request. The three lateinit fields must be set before any override
 * runs, or reading them throws. Notifications are built on an IO coroutine from the stored chat
 * thread. Nothing is shown when there is no active session or the thread is not found.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.sync.state.SmsReceivedReceiverBase
import app.bridge.store.InboxPreviewCache

public class SmsReceivedBroadcastReceiver : SmsReceivedReceiverBase() {
  lateinit var context: Context
  lateinit var activeSessionHolder: ActiveSessionHolder
  lateinit var beeperNotifier: BeeperNotifier

  override fun createRequest(message: Message): InboxPreviewCache =
      message.toInboxPreviewCache(context)

  override fun showSMSNotification(message: Message) {
    CoroutineScope(Dispatchers.IO).launch {
      val session = activeSessionHolder.getActiveSessionOrNull(false)
      if (session == null) {
        Timber.e("SMS notification received but session is null")
        return@launch
      }

      val threadId = message.thread_id
      val provider = ChatThreadProvider(context)
      // The notification key is sms_ followed by the thread id, and a conversation with more than
      // one recipient is marked as a group.
      provider.getThread(message.thread_id.toLong(), true)?.let { chatThread ->
        val summary = chatThread.toConversationSummary(false)
        val info = NotificationInformation(
            "sms_$threadId",
            chatThread.id.toString(),
            session.myUserId,
            null
        )

        // sender is null when no recipient matches sender_guid; the sender name and avatar are
        // then left null while the sender id is still set.
        val sender = findMatchingMember(message.sender_guid, summary.recipients)

        info.roomName = summary.name
        info.roomAvatarUrl = summary.avatarUrl?.toString()
        info.isGroupConversation = summary.recipients.size > 1
        info.senderId = message.sender_guid
        info.senderName = sender?.name
        info.senderAvatarUrl = sender?.pictureUrl?.toString()
        info.content = NotificationContent.fromMessage(message)
        beeperNotifier.notify(info)
      }
    }
  }

  override fun startSyncWindow() {
    // Timber.tag applies only to the next log call on this thread, which is why the tag is set
    // again before each message.
    Timber.tag("SmsReceivedBroadcastReceiver")
    Timber.d("sms sync window request was received")
    if (activeSessionHolder.hasActiveSession()) {
      Timber.tag("SmsReceivedBroadcastReceiver")
      Timber.e("Start sync window")
      val syncService = activeSessionHolder.getActiveSession().smsBridge()
      syncService.startSyncWindow()
    } else {
      Timber.tag("SmsReceivedBroadcastReceiver")
      Timber.e("Sync window was not started -> couldn't get an active session")
    }
  }

}
