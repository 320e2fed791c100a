/*
 * Keeps an in-memory list of inbox chat previews that live change events from the preview provider
 * and page-by-page loads both update. Construction starts collecting the provider's change stream,
 * which deletes, replaces or appends previews in the shared chats flow. paginateBack loads further
 * previews after the current last index and appends only chats not already listed. A backward
 * pagination state acts as a guard so only one backward page load runs at a time. The UI observes
 * chatsFlow and the pagination flows.
 */
package com.fenlavel.ui.compose.screen.inbox

import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.repository.RecipientRepository
import com.fenlavel.ui.compose.util.PaginationState
import com.fenlavel.sms.provider.toInboxPreviewCache
import com.fenlavel.sms.provider.EntityChange
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

/**
 * Every change to the list goes through updateAndGet, so a live change and a pagination merge each
 * apply to the latest list rather than a stale copy.
 */
class SMSInboxRepository(
    private val inboxPreviewProvider: InboxPreviewProvider,
    private val recipientRepository: RecipientRepository,
    dispatcher: CoroutineDispatcher,
) {
    private val backwardPaginationState = MutableStateFlow<PaginationState>(PaginationState.Idle)
    val backwardPaginationFlow: StateFlow<PaginationState> =
        backwardPaginationState.asStateFlow()

    private val forwardPaginationState = MutableStateFlow<PaginationState>(PaginationState.Idle)
    val forwardPaginationFlow: StateFlow<PaginationState> =
        forwardPaginationState.asStateFlow()

    /**
     * Null means nothing has been loaded or received yet. An empty list means the list is loaded
     * but has no chats.
     */
    private val chats = MutableStateFlow<List<InboxPreviewCache>?>(null)
    val chatsFlow: StateFlow<List<InboxPreviewCache>?> = chats.asStateFlow()

    init {
        MutableStateFlow<PaginationState>(PaginationState.Idle).asStateFlow()
        val scope = CoroutineScope(dispatcher)
        // Collection is launched here, so change events start updating chats as soon as the
        // repository is constructed, even before the first page is loaded.
        inboxPreviewProvider.previewChanges
            .onEach { change ->
                when (change) {
                    is EntityChange.Deleted -> chats.updateAndGet { value ->
                        value?.let { list ->
                            val chatIds = list.map { it.chatGuid }
                            // Drops every entry whose chatGuid matches the deleted id. A null list
                            // stays null.
                            list.filterIndexed { index, _ -> chatIds[index] != change.id }
                        }
                    }

                    is EntityChange.Updated -> chats.updateAndGet { value ->
                        Timber.tag("SMSInboxRepo").v("Entity change Updated: chat_guid: ${change.entity.chatGuid}")
                        val currentChatIndex = value?.indexOfFirst { it.chatGuid == change.entity.chatGuid }
                        Timber.tag("SMSInboxRepo").v("Entity change Updated: currentChatIndex: $currentChatIndex")
                        if (currentChatIndex != null && currentChatIndex >= 0) {
                            val newList = value!!.toMutableList()
                            val currentChat = newList[currentChatIndex]
                            // Equal timestamps also replace the entry, so a re-sent change with
                            // the same time still refreshes its other fields.
                            if (change.entity.timestamp >= currentChat.timestamp) {
                                newList[currentChatIndex] = change.entity
                                Timber.tag("SMSInboxRepo").v("Entity change Updated")
                                newList.toList()
                            } else {
                                Timber.tag("SMSInboxRepo").v("Didn't update entity (older timestamp)")
                                value
                            }
                        } else {
                            // A chat not found, or a change that arrives before any load, is
                            // appended at the end. On a null list this creates a one-element list,
                            // so chatsFlow stops being null.
                            value?.let { it + change.entity } ?: listOf(change.entity)
                        }
                    }
                }
            }
            .onCompletion {
                // onCompletion runs whether the stream ends normally, is cancelled or fails. After
                // that, live changes no longer reach chats.
                Timber.tag("SMSInboxRepo").e("flow completed")
            }.launchIn(scope)
    }

    suspend fun paginateBack(backwardPageSize: Int): Boolean {
        Timber.tag("SMSInboxRepo").d("SMSUI- SMSInbox paginateBack $backwardPageSize")
        // Any state other than Idle rejects the call and returns false, without touching the list.
        if (backwardPaginationState.value != PaginationState.Idle) {
            Timber.tag("SMSInboxRepo").v("backwardPaginationState_ is NOT Idle: ${backwardPaginationState.value}")
            if (backwardPaginationState.value == PaginationState.Paginating) {
                Timber.tag("SMSInboxRepo").w("paginating backward failed -> a backward pagination is currently occurring")
            } else {
                Timber.tag("SMSInboxRepo").d("paginateBack is done -> not back paginating anymore")
            }
            return false
        }
        Timber.tag("SMSInboxRepo").v("SMSUI- SMSInbox Pagination:backwardPaginationState_ is Idle")
        backwardPaginationState.value = PaginationState.Paginating
        val lastIndex = chats.value?.lastIndex
        // The offset is clamped to at least 0. For example, 25 chats give 24, a single chat gives
        // 0, and an empty list (lastIndex -1) or a null list also gives 0.
        val lastPreviewIndex = if (lastIndex != null && lastIndex > 0) {
            lastIndex
        } else {
            0
        }
        Timber.tag("SMSInboxRepo").v("SMSUI- SMSInbox -> onScrolledToTheBottom lastPreviewIndex: $lastPreviewIndex")
        val loadedChats = try {
            inboxPreviewProvider.loadPreviews(
                lastPreviewIndex,
                backwardPageSize,
                transform = { it.toInboxPreviewCache(inboxPreviewProvider.context) }
            )
        } catch (e: Throwable) {
            // The state is reset before the failure is rethrown. Otherwise it would stay
            // Paginating and block every later paginateBack call.
            backwardPaginationState.value = PaginationState.Idle
            throw e
        }
        Timber.tag("SMSInboxRepo").v("SMSUI- SMSInbox -> num. of loadedChats from provider: ${loadedChats.size}")
        if (loadedChats.isNotEmpty()) {

            // Each loaded chat is merged on its own and checked against the list as updated so
            // far. A chatGuid that is already present keeps its existing entry, which may be newer
            // from a live change.
            loadedChats.forEach { loadedChat ->
                chats.updateAndGet { value ->
                    val list = value ?: emptyList()
                    val currentChatIndex = list.indexOfFirst { it.chatGuid == loadedChat.chatGuid }
                    Timber.tag("SMSInboxRepo").v("${loadedChat.chatGuid} paginateBack currentChatIndex: $currentChatIndex")
                    if (currentChatIndex >= 0) {
                        Timber.tag("SMSInboxRepo").v("Pagination shouldn't update existing chat")
                        list
                    } else {
                        Timber.tag("SMSInboxRepo").v("Adding chat to inbox due to pagination")
                        list + loadedChat
                    }
                }
            }
            // update pagination
            backwardPaginationState.value = PaginationState.Idle

            return false
        } else {
            // Both outcomes return the state to Idle and report false.
            backwardPaginationState.value = PaginationState.Idle
            return false
        }
    }
}
