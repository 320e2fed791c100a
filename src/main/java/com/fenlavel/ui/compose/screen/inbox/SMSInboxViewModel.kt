/*
 * Turns SMS inbox previews and chat room summaries into one observable conversation-list state for
 * the UI, and passes room actions (tags, unread marks, notification modes) on to the session. The
 * state starts as Loading or Empty depending on SMS permissions, and a first backward pagination
 * of 50 is requested only from Loading, or later when setSmsPermissions moves Empty to Loading.
 * Whenever the repository's chat list or the room summaries change, and on throttled contact
 * changes, updatePreviews rebuilds every conversation summary and replaces the state with Loaded.
 * The two pagination flows only toggle flags on a state that is already Loaded; the first Loaded
 * state reads the flows' current values instead.
 */
package com.fenlavel.ui.compose.screen.inbox

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bridge.store.InboxPreviewCache
import app.bridge.store.RecipientCache
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.repository.RecipientRepository
import com.fenlavel.ui.compose.util.PaginationState
import im.vector.app.features.home.room.list.RoomListAction
import im.vector.lib.core.utils.flow.throttle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sms.ConversationListState
import app.sms.SmsChatMember
import app.sms.SmsConversationSummary
import com.fenlavel.sms.provider.AllMessagesObserver
import org.gallarel.android.sdk.api.session.room.model.tag.RoomTag
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import com.fenlavel.sms.SmsPermissions
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import timber.log.Timber

private const val LOG_TAG = "SMSInboxViewModel"

class SMSInboxViewModel(
    private val session: Session,
    private val roomSummaries: StateFlow<List<RoomSummary>>,
    private val recipientRepository: RecipientRepository,
    inboxPreviewProvider: InboxPreviewProvider,
    allMessagesObserver: AllMessagesObserver,
    context: Context
) : ViewModel() {

    /**
     * Single writer for the UI state: updatePreviews, the pagination collectors and
     * setSmsPermissions all write here, and inboxState only exposes it read-only.
     */
    private val mutableInboxState: MutableStateFlow<ConversationListState> =
        MutableStateFlow(
            if (SmsPermissions.hasSmsPermissions(context)) {
                // Loading marks that previews are expected; the init block and setSmsPermissions
                // use it to decide whether to paginate.
                ConversationListState.Loading
            } else {
                // Without permissions nothing is paginated until setSmsPermissions(true) is
                // called.
                ConversationListState.Empty
            }
        )
    val inboxState: StateFlow<ConversationListState> = mutableInboxState.asStateFlow()
    /**
     * The repository's chat list, pagination state and paging are all reached through this
     * instance, with provider reads run on the IO dispatcher.
     */
    private val repository = SMSInboxRepository(
        inboxPreviewProvider = inboxPreviewProvider,
        recipientRepository = recipientRepository,
        dispatcher = Dispatchers.IO
    )

    init {
        /** Need to pagination back at least once on app launch*/
        viewModelScope.launch {
            // Checked once when the coroutine starts, so a ViewModel created without permissions
            // skips this and relies on setSmsPermissions to start paging.
            if (mutableInboxState.value == ConversationListState.Loading) {
                Timber.tag(LOG_TAG).v("SMSInboxState is loading-> Starting a backwards_pagination")
                repository.paginateBack(50)
            }
        }
        repository.backwardPaginationFlow.onEach { backpaginationState ->
            Timber.tag(LOG_TAG).d("backwardPaginationState onEach $backpaginationState")
            // update applies the change atomically against the current value, so a concurrent
            // Loaded replacement from updatePreviews is not overwritten with a stale copy.
            mutableInboxState.update { currentState ->
                if (currentState is ConversationListState.Loaded) {
                    Timber.tag(LOG_TAG).d("backwardPaginationState currentState is Loaded")
                    if (backpaginationState == PaginationState.Paginating) {
                        Timber.tag(LOG_TAG).d(
                            "backwardPaginationState copy currentState and mark backwardPaginating"
                        )
                        currentState.copy(
                            backwardPaginating = true
                        )
                    } else {
                        Timber.tag(LOG_TAG).d(
                            "backwardPaginationState copy currentState and reset backwardPaginating flag"
                        )
                        currentState.copy(
                            backwardPaginating = false
                        )
                    }
                } else {
                    // The flag is dropped here; updatePreviews later reads
                    // repository.backwardPaginationFlow.value directly, so the first Loaded state
                    // still shows the right flag.
                    Timber.tag(LOG_TAG).w("backwardPaginationState currentState is NOT loaded")
                    currentState
                }
            }
        }.launchIn(viewModelScope)

        repository.forwardPaginationFlow.onEach { forwardPaginationState ->
            Timber.tag(LOG_TAG).w("forwardPaginationState onEach $forwardPaginationState")
            mutableInboxState.update { currentState ->
                if (currentState is ConversationListState.Loaded) {
                    if (forwardPaginationState == PaginationState.Paginating) {
                        Timber.tag(LOG_TAG).d(
                            "forwardPaginationState copy currentState and mark backwardPaginating"
                        )
                        currentState.copy(
                            forwardPaginating = true
                        )
                    } else {
                        Timber.tag(LOG_TAG).d(
                            "forwardPaginationState copy currentState and reset backwardPaginating flag"
                        )
                        currentState.copy(
                            forwardPaginating = false
                        )
                    }
                } else {
                    // As with backward paging, updatePreviews picks up the current forward flag
                    // when it first builds the Loaded state.
                    Timber.tag(LOG_TAG).w("forwardPaginationState currentState is NOT loaded")
                    currentState
                }
            }
        }.launchIn(viewModelScope)

        /*
            when a new contact changes, we need to redraw the recipient names in previews
         */
        recipientRepository.contactChanges.throttle(1_000)
            .onEach { newContactChange ->
                Timber.tag(LOG_TAG).w("Reacting to a contact change event")
                // throttle(1_000) above lets through at most one contact change per second.
                // Contacts are refreshed before the previews are rebuilt so the new names can
                // appear in titles. Nothing is rebuilt until the first chat list has arrived.
                session.contactsService().refresh()
                // pass the chatList to update the previews
                repository.chatsFlow.value?.let { chatList ->
                    val forceUnreadChats =
                        roomSummaries.value.filter { it.markedUnread }.mapNotNull { it.displayName }
                    // Rooms are matched to conversations only by display name, so these lists hold
                    // names, and rooms without a display name are skipped by mapNotNull.
                    val lowPriorityChats =
                        roomSummaries.value.filter { it.isLowPriority }.mapNotNull { it.displayName }
                    updatePreviews(chatList, forceUnreadChats, lowPriorityChats)
                }
            }
            .launchIn(viewModelScope)
        // Fires when either the chat list or the room summaries emit, so a room being marked
        // unread or set to low priority rebuilds the list just as new previews do.
        combine(repository.chatsFlow, roomSummaries) { chatList, summaries ->
            if (chatList != null) {
                // A null chat list means no previews have arrived yet, and the state is left as it
                // is.
                Timber.tag(LOG_TAG).d("Inbox preview or roomsummary changed: chat list:${chatList.map { it.threadId }}")
                val forceUnreadChats =
                    summaries.filter { it.markedUnread }.mapNotNull { it.displayName }
                val lowPriorityChats =
                    summaries.filter { it.isLowPriority }.mapNotNull { it.displayName }
                updatePreviews(
                    chatList,
                    forceUnreadChats,
                    lowPriorityChats
                )
            } else {
                Timber.tag(LOG_TAG).d("Inbox preview or roomsummary changed (no previews)")
            }
        }
            .launchIn(viewModelScope)
    }


    /**
     * Rebuilds the whole conversation list from scratch on each call and replaces the state; when
     * the contact path and the combine path both run, the last assignment wins.
     */
    private suspend fun updatePreviews(
        previews: List<InboxPreviewCache>,
        namesToForceUnread: List<String>,
        namesOnLowPriority: List<String>,
    ) {
        withContext(Dispatchers.IO) {
            Timber.tag(LOG_TAG).d("updatePreviews size: ${previews.size}")
            // Keeps the first preview for each chatGuid and drops later duplicates, so order in
            // the incoming list decides which one survives.
            val uniquePreviews = previews.distinctBy { it.chatGuid }
            val conversations = mutableListOf<SmsConversationSummary>()
            uniquePreviews.forEach { preview ->
                val recipientCaches = mutableListOf<RecipientCache>()
                // Recipient ids arrive as one space-separated string; each token goes through
                // toLong, so a token that is not a number throws there instead of being skipped.
                val recipientIds = preview.recipientIds?.split(" ")
                if (recipientIds != null) {
                    val senders = mutableListOf<String>()
                    recipientIds.forEach { recipientId ->
                        val recipient = recipientRepository.getRecipient(recipientId.toLong())
                        if (recipient != null) {
                            recipientCaches.add(recipient)
                        }
                        val sender =
                            recipient?.contactName ?: recipient?.profileName ?: recipient?.phone
                            ?: "Unknown sender"
                        senders.add(sender)
                    }
                    // joinToString uses ", " as its separator, so recipients "Ann" and "Bob" give
                    // the title "Ann, Bob"; that exact string is what the force-unread and
                    // low-priority name lists must match.
                    val unformattedSender = senders.joinToString()
                    sender(
                        preview,
                        namesToForceUnread,
                        conversations,
                        unformattedSender,
                        recipientCaches
                    )
                } else {
                    // A preview with no recipient ids still produces a conversation, titled
                    // "Unknown sender" and with no members or avatar.
                    sender(
                        preview,
                        namesToForceUnread,
                        conversations,
                        "Unknown sender",
                    )
                }
            }
            // Hide the conversations whose rooms are on low priority
            val finalList =
                conversations.filter { !namesOnLowPriority.contains(it.name) }
            // Conversations are sorted newest first by timestamp. Low-priority rooms were
            // removed just above by exact title match against room display names.
            mutableInboxState.value = ConversationListState.Loaded(
                forcedMarkUnread = namesToForceUnread,
                chats = finalList.sortedByDescending { it.timestamp },
                backwardPaginating = repository.backwardPaginationFlow.value == PaginationState.Paginating,
                forwardPaginating = repository.forwardPaginationFlow.value == PaginationState.Paginating
            )
        }
    }

    /**
     * Builds one conversation summary from a preview and appends it to the caller's list; it never
     * returns the value, so the caller owns the list it passes in.
     */
    private suspend fun sender(
        preview: InboxPreviewCache,
        namesToForceUnread: List<String>,
        conversations: MutableList<SmsConversationSummary>,
        unformattedSender: String,
        recipientCaches: List<RecipientCache> = emptyList(),
    ) {
        // Only a conversation with a single contact gets its photo and subscription
        val (avatarUrl, subscriptionId) = recipientCaches.singleOrNull()?.let { conversationRecipient ->
            conversationRecipient.contactId?.let { recipientId ->
                Pair(
                    Uri.withAppendedPath(
                        ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI,
                            recipientId,
                        ),
                        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY,
                    ),
                    conversationRecipient.avatarLength
                )
            }
        } ?: Pair(null, null)
        // The second Pair value (subscriptionId) is stored as avatarSize; both stay null unless
        // there is exactly one resolved recipient with a contactId.
        val conversation = SmsConversationSummary(
            threadId = preview.threadId,
            name = unformattedSender,
            lastMessage = preview.preview,
            timestamp = preview.timestamp,
            firstLetter = unformattedSender.firstOrNull()?.toString() ?: "#",
            avatarUrl = avatarUrl,
            avatarSize = subscriptionId,
            hasUnread = (!preview.isRead) || unformattedSender in namesToForceUnread,
            recipients = recipientCaches.map { recipientCache ->
                val recipientId = recipientCache.contactId
                // Each member's picture URI is the contact's photo directory, built the same way
                // as the conversation avatar; members without a contactId get no picture.
                SmsChatMember(
                    pictureUrl = recipientId?.let {
                        Uri.withAppendedPath(
                            ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI,
                                recipientId,
                            ),
                            ContactsContract.Contacts.Photo.CONTENT_DIRECTORY,
                        )
                    },
                    address = recipientCache.phone ?: "#" + recipientCache.recipientId,
                    name = recipientCache.contactName ?: recipientCache.profileName
                    ?: recipientCache.phone ?: "${recipientCache.recipientId}#",
                )
            }
        )

        conversations.add(
            conversation
        )
    }

    /**
     * Returns quietly when the session has no room with that id; the change itself runs in
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun handleChangeNotificationMode(action: RoomListAction.ChangeRoomNotificationState) {
        val room = session.getRoom(action.roomId) ?: return
        viewModelScope.launch {
            try {
                room.notificationService().setRoomNotificationState(action.notificationState)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Same pattern as notification changes: a missing room is a no-op and the call runs
     * asynchronously.
     */
    fun handleSetMarkedUnread(action: RoomListAction.SetMarkedUnread) {
        val room = session.getRoom(action.roomId) ?: return
        viewModelScope.launch {
            try {
                room.readService().setMarkedUnread(action.markedUnread)
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    /**
     * Adds the tag if the room lacks it, otherwise removes it; for example, marking a low-priority
     * room as favourite first deletes the low-priority tag, then adds the favourite tag with order
     * 0.5.
     */
    fun handleToggleTag(action: RoomListAction.ToggleTag) {
        session.getRoom(action.roomId)?.let { room ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Only an explicit false leads to adding; if the room summary is null this
                    // test fails and the else branch deletes the tag.
                    if (room.roomSummary()?.hasTag(action.tag) == false) {
                        // Favourite and low priority exclude each other, so remove the other one.
                        val oldUniqueTag = when (action.tag) {
                            RoomTag.ROOM_TAG_FAVOURITE ->
                                RoomTag.ROOM_TAG_LOW_PRIORITY
                            RoomTag.ROOM_TAG_LOW_PRIORITY ->
                                RoomTag.ROOM_TAG_FAVOURITE
                            else -> null
                        }?.takeIf { tagOrder ->
                            room.roomSummary()?.hasTag(tagOrder) == true
                        }
                        if (oldUniqueTag != null) {
                            room.tagsService().deleteTag(oldUniqueTag)
                        }
                        // Adding low priority also mutes the room; the mute is launched as its own
                        // coroutine by handleChangeNotificationMode.
                        room.tagsService().addTag(action.tag, 0.5)

                        if (action.tag == RoomTag.ROOM_TAG_LOW_PRIORITY) {
                            handleChangeNotificationMode(
                                RoomListAction.ChangeRoomNotificationState(
                                    action.roomId,
                                    RoomNotificationState.MUTE
                                )
                            )
                        }
                    } else {
                        // The tag is present: delete it.
                        room.tagsService().deleteTag(action.tag)

                        // Removing low priority sets the room back to noisy for all messages,
                        // whatever mode it had before it was muted.
                        if (action.tag == RoomTag.ROOM_TAG_LOW_PRIORITY) {
                            handleChangeNotificationMode(
                                RoomListAction.ChangeRoomNotificationState(
                                    action.roomId,
                                    RoomNotificationState.ALL_MESSAGES_NOISY
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Failures are ignored
                }
            }
        }
    }

    /**
     * A room is matched only when both its SMS thread id and address equal the given values; a
     * null address always returns null.
     */
    fun findRoom(threadId: String, address: String?): RoomSummary? {
        return if (address == null) {
            null
        } else {
            roomSummaries.value.find { room ->
                room.smsInfo?.threadId == threadId && room.smsInfo?.address == address
            }
        }
    }

    /**
     * Holds the ViewModel's dependencies so the lifecycle framework can build it with constructor
     * arguments.
     */
    class ViewModelFactory(
        private val session: Session,
        private val roomSummaries: StateFlow<List<RoomSummary>>,
        private val recipientRepository: RecipientRepository,
        private val inboxPreviewProvider: InboxPreviewProvider,
        private val allMessagesObserver: AllMessagesObserver,
        private val context: Context,
    ) : ViewModelProvider.Factory {
        /**
         * Always returns an SMSInboxViewModel whatever modelClass is asked for, through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SMSInboxViewModel(
                session,
                roomSummaries,
                recipientRepository,
                inboxPreviewProvider,
                allMessagesObserver,
                context
            ) as T
    }

    /**
     * Each call asks for 50 more older conversations; the new previews reach the state through
     * chatsFlow and the combine above.
     */
    fun onScrolledToTheBottom() {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.tag(LOG_TAG).d("onScrolledToTheBottom paginate backwards")
            repository.paginateBack(50)
        }
    }

    /**
     * Only the change from Empty to granted acts: the state becomes Loading and a 50-item backward
     * pagination starts. A false value, or any state other than Empty, leaves everything as it is.
     */
    fun setSmsPermissions(hasPermission: Boolean) {
        Timber.tag(LOG_TAG).w("setSmsPermissions hasPermission: $hasPermission")
        /*
            User got his permissions added Start a pagination right away
         */
        if (mutableInboxState.value == ConversationListState.Empty && hasPermission) {
            mutableInboxState.update {
                Timber.tag(LOG_TAG).d("setSmsPermissions setting state as Loading")
                ConversationListState.Loading
            }
            viewModelScope.launch {
                Timber.tag(LOG_TAG).d("setSmsPermissions launching a backwards pagination")
                repository.paginateBack(50)
            }
        }
    }

}
