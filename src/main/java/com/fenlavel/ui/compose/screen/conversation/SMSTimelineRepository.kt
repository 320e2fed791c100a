/*
 * Holds one thread's messages in memory and grows that list from a MessageProvider in both
 * directions. paginateBack puts messages from before the first held message's timestamp in front,
 * or loads the latest batch when nothing is held. paginateForward appends messages after the last
 * held one. Each direction has its own PaginationState guard, so a call that overlaps one already
 * running in the same direction returns false. updateMessageStatus re-reads a single message
 * through its content URI and copies the new status into the held list. messages starts as null,
 * meaning nothing has been loaded yet.
 */
package com.fenlavel.ui.compose.screen.conversation

import android.net.Uri
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.ui.compose.util.PaginationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

/**
 * Manages the SMS timeline of a thread and handles its pagination.
 */
class SMSTimelineRepository(
    private val threadId: Long,
    private val messageProvider: MessageProvider
) {
    /**
     * The backward state moves from Idle to Paginating, then back to Idle after a non-empty page
     * or to Done after an empty one. Nothing in this class resets Done, so backward loading stops
     * for good once a load comes back empty.
     */
    private val backwardState = MutableStateFlow<PaginationState>(PaginationState.Idle)
    private val forwardState = MutableStateFlow<PaginationState>(PaginationState.Idle)
    /**
     * Only the forward state is exposed; the backward state stays internal.
     */
    val forwardPaginationState = forwardState.asStateFlow()
    private val messagesState = MutableStateFlow<List<Message>?>(null)
    val messages = messagesState.asStateFlow()

    /**
     * Returns false without loading when a backward load is running or has already finished.
     * Returns true once a load was attempted, even if that load found nothing.
     */
    suspend fun paginateBack(units: Int): Boolean {
        if (backwardState.value != PaginationState.Idle) {
            if (backwardState.value == PaginationState.Paginating) {
                Timber.tag("SMSConversation")
                Timber.v("Pagination: paginateBack Paginating backward failed -> a backward pagination is currently occurring")
                return false
            }
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateBack is done -> not back paginating anymore")
            return false
        }
        Timber.tag("SMSConversation")
        Timber.v(" Pagination: backwardPaginationState_ is Idle")
        // Set before the suspending provider call, so an overlapping caller sees Paginating and
        // returns false.
        backwardState.value = PaginationState.Paginating
        val firstMessage = messages.value?.firstOrNull()
        val loadedMessages: List<Message>
        if (firstMessage == null) {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateBack firstMessage is null, getting a batch of messages")
            loadedMessages = messageProvider.getLatestMessages(threadId, units)
        } else {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateBack firstMessage != null ${firstMessage.guid}")
            loadedMessages = messageProvider.getMessagesBefore(threadId, firstMessage.timestamp, units)
        }
        // Loaded messages that are already in the timeline are skipped when merging
        if (loadedMessages.isNotEmpty()) {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateBack loadedMessages ${loadedMessages.count()}")
            loadedMessages.forEach {
                Timber.tag("SMSConversation")
                Timber.v("Pagination: paginateBack loadedMessages ${it.rowId} timestamp: ${it.timestamp.toMillis()} ")
            }
            messagesState.updateAndGet { msgs ->
                val m: List<Message> = msgs.orEmpty()
                // Example: loaded [a, b, c] with held [c, d] gives [a, b, c, d]. Duplicates are
                // judged by Message equality.
                loadedMessages.filter { !m.contains(it) } + m
            }

            backwardState.value = PaginationState.Idle
        } else {
            // An empty first load turns null into an empty list. Observers can then tell "loaded,
            // nothing there" from "not loaded", and the empty-thread check in paginateForward can
            // take effect.
            if (messages.value == null) {
                messagesState.getAndUpdate {
                    emptyList()
                }
            }
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateBack loadedMessages is empty -> not back paginating anymore")
            backwardState.value = PaginationState.Done
        }

        return true
    }

    /**
     * Not suspending, and every path that returns sets the state back to Idle. The guard therefore
     * only rejects a call that overlaps one still in progress.
     */
    fun paginateForward(): Boolean {
        if (forwardState.value != PaginationState.Idle) {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateForward Paginating forward failed -> a forward pagination is currently occurring")
            return false
        }

        Timber.tag("SMSConversation")
        Timber.v("Pagination: paginateForward is Idle")
        forwardState.value = PaginationState.Paginating
        val lastMessage = messages.value?.lastOrNull()
        if (lastMessage != null) {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateForward lastMessage != null ${lastMessage.guid}")

            // Fetched by the last held timestamp. New messages are appended in the order returned,
            // and any already held are skipped.
            val loadedMessages = messageProvider.getMessagesAfter(threadId, lastMessage.timestamp)
            if (loadedMessages.isNotEmpty()) {
                Timber.tag("SMSConversation")
                Timber.v("Pagination: paginateForward loadedMessages ${loadedMessages.count()}")
                loadedMessages.forEach {
                    Timber.tag("SMSConversation")
                    Timber.v("Pagination: paginateForward loadedMessages ${it.rowId} timestamp: ${it.timestamp.toMillis()} ")
                }
                messagesState.getAndUpdate { messages ->
                    val copy = messages.orEmpty().toMutableList()
                    for (message in loadedMessages) {
                        if (!copy.contains(message)) {
                            copy.add(message)
                        }
                    }

                    copy.toList()
                }
            } else {
                Timber.tag("SMSConversation")
                Timber.v("Pagination: paginateForward loadedMessages is empty")
            }

            forwardState.value = PaginationState.Idle
            return true
        } else {
            Timber.tag("SMSConversation")
            Timber.v("Pagination: paginateForward lastMessage is null, no forward pagination allowed")
            // Only an empty list reaches this, not a null one. That means an earlier backward load
            // found nothing, and here the SMS and MMS sources are read directly.
            if (messages.value?.isEmpty() == true) {
                Timber.tag("SMSConversation")
                Timber.v("paginateForward: Checking to see if we created our first message")
                // Example: 20 SMS and 15 MMS give 35 messages sorted newest first; the first 30
                // are kept and placed ahead of whatever is held.
                val smsMessages = messageProvider.smsProvider.getMessages(30, threadId)
                // Newest 30 messages of both sources combined
                val secondaryMessages = (messageProvider.mmsProvider.getMessages(30, threadId) + smsMessages)
                    .sortedByDescending { it.timestamp.toMillis() }
                    .take(30)
                if (secondaryMessages.isNotEmpty()) {
                    messagesState.getAndUpdate { messages ->
                        secondaryMessages + messages.orEmpty()
                    }
                }
            }
            forwardState.value = PaginationState.Idle
        }

        return true
    }

    suspend fun updateMessageStatus(message: Message) {
        val uri = if (message.is_mms) {
            // The URI scheme follows is_mms, and the guid loses the matching
            // prefix.
            Uri.parse("content://mms/" + message.guid.removePrefix("mms_"))
        } else {
            Uri.parse("content://sms/" + message.guid.removePrefix("sms_"))
        }

        Timber.tag("SMSConversation")
        Timber.v(
            "updateMessageStatus asking for send status update: ${message.guid} " +
                "originalStatus: ${message.messageStatus} uri: $uri"
        )
        val newMessage = messageProvider.getMessageByUri(uri)

        Timber.tag("SMSConversation")
        Timber.v(
            "updateMessageStatus newMessage arrived: ${newMessage?.guid} " +
                "newMessageStatus: ${newMessage?.messageStatus}"
        )

        // Nothing changes when the message can't be read back.
        if (newMessage == null) {
            return
        }

        // Nothing changes when the status is the same as the one already held.
        if (newMessage.messageStatus == message.messageStatus) {
            return
        }

        // Only the status of the matching message changes, so the timeline keeps its order
        messagesState.update { messages ->
            val myMessages = messages.orEmpty().map { item ->
                when {
                    // Matching is by guid, so every held item with that guid takes the new status,
                    // while all its other fields stay as held.
                    item.guid == newMessage.guid -> {
                        item.copy(
                            messageStatus = newMessage.messageStatus
                        )
                    }

                    else -> {
                        item
                    }
                }
            }
            myMessages
        }
    }
}
