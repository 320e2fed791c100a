package com.fenlavel.ui.compose.screen.conversation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sms.SmsConversationSummary
import app.ui.text.ConversationState
import app.ui.text.MessagesGroupedByDay
import app.ui.text.UIMessage
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.ui.compose.util.PaginationState
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

class SMSConversationViewModel(
    private val thread: SmsConversationSummary,
    messageProvider: MessageProvider,
    private val inboxPreviewProvider: InboxPreviewProvider,
    private val dateFormatter: DateFormatter,
    private val onNewMessageMarkedAsRead: (Message) -> Unit,
) : ViewModel() {

    private val timelineRepository = SMSTimelineRepository(thread.threadId, messageProvider)

    private val _state: MutableStateFlow<ConversationState> =
        MutableStateFlow(ConversationState.Loading(thread))
    private var pendingForwardPagination = false
    val state = _state.asStateFlow()

    init {
        // Loaded pages reach the UI through the messages flow collected below, not through this
        // call's result.
        viewModelScope.launch(Dispatchers.IO) {
            timelineRepository.paginateBack(INITIAL_PAGE_SIZE)
        }

        timelineRepository.messages
            .onEach { messages ->
                messages?.let {
                    Timber.tag(TAG).v("ConversationViewModel new timeline -> ${it.map { message -> message.rowId }}")
                    // distinctBy keeps the first message for each guid, so a message that shows up
                    // twice in the loaded pages is shown once.
                    val inMemoryCleanMessages = it.distinctBy { message -> message.guid }
                    var unreadMessageId: String? = null
                    val inMemoryPreparedMessages = inMemoryCleanMessages.map { messageVal ->
                        if (messageVal.is_read == false && unreadMessageId == null) {
                            Timber.tag(TAG).v("ConversationViewModel -> this is the unread ${messageVal.guid}")
                            unreadMessageId = messageVal.guid
                        } else {
                            Timber.tag(TAG).v("ConversationViewModel -> already read ${messageVal.guid}")
                        }
                        UIMessage(messageVal)
                    }

                    // groupBy keeps keys in first-seen order, and messages keep their order within
                    // each day.
                    val inMemoryGroupedMessages =
                        inMemoryPreparedMessages.groupBy {
                            dateFormatter.format(
                                it.message.timestamp.toMillis().toLong(),
                                DateFormatKind.TIMELINE_DAY_DIVIDER
                            )
                        }
                            .map {
                                MessagesGroupedByDay(it.value, it.key)
                            }
                    // This builds a flat list of each day label followed by its guids, for example
                    // ["Today", "g1", "g2", "Yesterday", "g3"].
                    val dayDividers =
                        mutableListOf<String>().apply {
                            var lastDayDivider: String? = null
                            inMemoryGroupedMessages.forEach {
                                // groupBy keys are unique, so every group gets its own divider.
                                if (it.formattedDay != lastDayDivider) {
                                    lastDayDivider = it.formattedDay
                                    add(lastDayDivider!!)
                                }
                                addAll(it.messages.map { it.message.guid })
                            }
                        }

                    // This count skips messages from me, so it can differ from how unreadId was
                    // picked.
                    val unreadMessageCount = inMemoryCleanMessages.count { message -> message.is_read == false && !message.is_from_me }

                    when (_state.value) {
                        is ConversationState.Loaded -> {
                            // The unread id from the first Loaded state is kept, so the unread
                            // marker stays put as messages are read or more pages arrive.
                            _state.value =
                                ConversationState.Loaded(
                                    thread = thread,
                                    itemKeys = dayDividers,
                                    messages = inMemoryGroupedMessages,
                                    unreadId = (_state.value as ConversationState.Loaded).unreadId,
                                    unreadCount = unreadMessageCount
                                )
                        }
                        else -> {
                            _state.value =
                                ConversationState.Loaded(
                                    thread = thread,
                                    itemKeys = dayDividers,
                                    messages = inMemoryGroupedMessages,
                                    unreadId = unreadMessageId,
                                    unreadCount = unreadMessageCount
                                )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        // Handler for the repository's forward pagination state, subscribed below.
        val onPaginationStateChanged: suspend (PaginationState) -> Unit = { paginationState ->
            viewModelScope.launch(Dispatchers.IO) {
                if (pendingForwardPagination && paginationState == PaginationState.Idle) {
                    pendingForwardPagination = false
                    Timber.tag(TAG).w("Trying to paginate forward after hitting idle repo")
                    timelineRepository.paginateForward()
                    updateMessageStatus()
                }
            }
        }
        timelineRepository.forwardPaginationState.onEach(onPaginationStateChanged).launchIn(viewModelScope)
    }

    /**
     * Called when the user scrolls to the top of the timeline.
     */
    fun onScrolledToTheTop() {
        viewModelScope.launch(Dispatchers.IO) { timelineRepository.paginateBack(PAGE_SIZE) }
    }

    fun onConversationChanged() {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.tag(TAG).d("onConversationChanged: tryForwardPagination")
            // A false result leaves a forward page owed, which is recorded in
            // pendingForwardPagination.
            if (!timelineRepository.paginateForward()) {
                Timber.tag(TAG).w("enqueue forward pagination request")
                pendingForwardPagination = true
            }
        }

        // This runs right away on the messages already loaded and does not wait for the forward
        // page above.
        updateMessageStatus()
    }

    private fun updateMessageStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Messages with no status or a Waiting status are refreshed, each in its own coroutine
            // so one slow lookup does not hold up the rest.
            timelineRepository.messages.value?.filter { it.messageStatus == null || it.messageStatus is MessageStatus.Waiting }
                ?.forEach {
                    Timber.tag(TAG).v("ConversationViewModel -> updateMessageStatus")
                    viewModelScope.launch { timelineRepository.updateMessageStatus(it) }
                }
        }
    }

    fun markMessagesAsRead(context: Context, messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Outside the Loaded state nothing is marked and nothing is logged.
            val loadedConversationState = _state.value as? ConversationState.Loaded
            loadedConversationState?.let {
                val allFlattenedMessages = it.messages.flatMap { messages -> messages.messages }
                allFlattenedMessages.find { message -> message.message.guid == messageId }?.message?.also { message ->
                    if (message.is_read == false) {
                        Timber.tag(TAG).v("ConversationViewModel -> Mark message as read")
                        inboxPreviewProvider.markAsRead(context, messageId)
                        Timber.tag(TAG).v("ConversationViewModel -> Bridging message marked as read")
                        onNewMessageMarkedAsRead(message)
                    } else {
                        Timber.tag(TAG).v("ConversationViewModel -> message is already read")
                    }
                } ?: Timber.tag(TAG).e("ConversationViewModel -> Couldn't find message to mark as read")
            }
        }
    }

    companion object {
        private const val TAG = "SMSConversationViewModel"
        /**
         * The first load fetches 12 messages, and each scroll to the top fetches 20 more.
         */
        private const val INITIAL_PAGE_SIZE = 12
        private const val PAGE_SIZE = 20
    }

    class SMSConversationViewModelFactory(
        private val thread: SmsConversationSummary,
        private val messageProvider: MessageProvider,
        private val inboxPreviewProvider: InboxPreviewProvider,
        private val dateFormatter: DateFormatter,
        private val onNewMessageMarkedAsRead: (Message) -> Unit
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so this factory always builds this view model whatever class is
         * asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SMSConversationViewModel(thread, messageProvider, inboxPreviewProvider, dateFormatter, onNewMessageMarkedAsRead) as T
    }

}
