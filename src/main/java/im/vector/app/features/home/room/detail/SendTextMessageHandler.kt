/*
 * Sends composer text as SMS to the recipients of the fragment's current conversation thread.
 * invoke returns at once, and the work runs in a coroutine on the fragment's lifecycleScope,
 * switched to the IO dispatcher. Inside that coroutine it loads the thread, collects the recipient
 * addresses, sends through MessageSender, refreshes the thread's inbox preview and enqueues one
 * tracking work item per sent message URI.
 */
package im.vector.app.features.home.room.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.fenlavel.api.MessageSendCheckpointStatus
import com.fenlavel.api.MessageSendCheckpointStep
import com.fenlavel.sms.MessageSender
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.sms.provider.toInboxPreviewCache
import com.fenlavel.work.SendMessageTrackingWork
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handler that sends the final text prepared by the composer.
 *
 * SMS-only.
 */
class SendTextMessageHandler(val fragment: NativeSMSRoomTimelineFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val context = fragment.requireContext()
        // Both this provider and the context are obtained on the calling thread before the
        // coroutine starts. The same context is later used for the preview mapping and the
        // tracking work.
        val inboxPreviewProvider = InboxPreviewProvider(context)

        // Because it is tied to lifecycleScope, this coroutine is cancelled when the fragment's
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            // Sending runs on the IO dispatcher
            withContext(Dispatchers.IO) {
                Timber.w("SMSMediaWithCaption sendTextMessage started on .IO")

                val threadContext = fragment.requireContext()
                val chatThreadProvider = ChatThreadProvider(threadContext)
                val threadId = fragment.timelineArgs.conversationSummary.threadId
                val thread = chatThreadProvider.getThread(threadId, true)
                // A missing thread ends the coroutine silently: nothing is sent, no preview is
                // updated and no tracking is enqueued.
                if (thread == null) {
                    return@withContext
                }

                Timber.w("SMSMediaWithCaption sendTextMessage thread != null")

                val messageContext = fragment.requireContext()
                val messageProvider = MessageProvider(messageContext)
                val senderContext = fragment.requireContext()
                val sender = MessageSender(senderContext, messageProvider)
                val messageText = text
                val recipients = ArrayList<kotlin.String>()
                // Only non-null addresses become recipients.
                for (item in thread.recipients.values) {
                    val address = item.address
                    if (address != null) {
                        recipients.add(address)
                    }
                }
                val sentMessages = sender.sendText(messageText, recipients, threadId)
                // This runs after sendText regardless of what sendText returned.
                inboxPreviewProvider.update(threadId) { message ->
                    message.toInboxPreviewCache(context)
                }
                Timber.w("SMSMediaWithCaption sent")
                Timber.d("Sent ${sentMessages}")

                // Null entries in the sendText result are dropped, so a result of [uriA, null,
                // uriB] enqueues two tracking jobs.
                val uris = sentMessages.filterNotNull()
                for (item in uris) {
                    // Each job records the CLIENT step with SUCCESS status, the current wall-clock
                    // time and the m.text type.
                    SendMessageTrackingWork.enqueueWithoutInfo(
                        context,
                        item,
                        MessageSendCheckpointStep.CLIENT,
                        System.currentTimeMillis(),
                        MessageSendCheckpointStatus.SUCCESS,
                        "m.text",
                    )
                }
            }
        }
    }
}
