/*
 * Drives the room list screen: the sections are built once at construction from the initial
 * display mode, and the section builder hands back the query that the search filter later narrows
 * in place. Each user action goes through [handle], which either posts a view event at once or
 * launches a coroutine that calls the session and posts the outcome. Accepting and rejecting
 * invites also record their progress per room id in the state, which stops a second tap on the
 * same invite from sending a second request.
 */
package im.vector.app.features.home.room.list

import android.content.Context
import app.di3.SpaceStateHandler
import com.fenlavel.bridge.Bridge
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.ui.compose.screen.inbox.toConversationSummary
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import favorites.EntryItem
import favorites.FavoriteItem
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.extensions.extractUserId
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.BehaviorDataSource
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem
import providers.InboxPreviewProviderHolder

/**
 * The room list: its sections (favourites, invites and the rooms of the selected space or
 * network), the filter typed in the search bar, and what the user does with a room from the list.
 */
class RoomListViewModel @AssistedInject constructor(
        @Assisted initialState: RoomListViewState,
        val session: Session,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val dateFormatter: DateFormatter,
        private val stringProvider: StringProvider,
        private val spaceStateHandler: SpaceStateHandler,
        private val vectorPreferences: VectorPreferences,
        private val analyticsTracker: AnalyticsTracker,
        private val context: Context,
) : VectorViewModel<RoomListViewState, RoomListAction, RoomListViewEvents>(initialState) {

    /** A section's query that follows the selected space. */
    interface ActiveSpaceQueryUpdater {
        /**
         * Receives the newly selected space id, or null when none is selected.
         */
        fun updateForSpaceId(spaceId: String?)
    }

    /** How a section's query follows the selected space (or network pseudo-space "!_beeper_..."). */
    enum class SpaceFilterStrategy {
        /** The rooms of the space, or the rooms in no space when none is selected. */
        ORPHANS_IF_SPACE_NULL,

        /** The rooms of the space, or all rooms when none is selected. */
        ALL_IF_SPACE_NULL,

        /** The rooms of the space or network; with none selected, the rooms hidden from the main view. */
        BEEPER,

        /** As [BEEPER], but all rooms when none is selected. */
        BEEPER_INCLUDE_ALL_NETWORKS_IF_SPACE_NULL,

        /** The query does not follow the space. */
        NONE
    }

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<RoomListViewModel, RoomListViewState> {
        override fun create(initialState: RoomListViewState): RoomListViewModel
    }

    /**
     * Mavericks finds its factory on the companion; creation is delegated so the assisted
     * [Factory] supplies the dependencies along with the initial state.
     */
    companion object : MavericksViewModelFactory<RoomListViewModel, RoomListViewState> by hiltMavericksViewModelFactory()

    /** The id of the selected space or network pseudo-space. */
    val beeperSpace: BehaviorDataSource<String?> = spaceStateHandler.spaceIdState

    val allFavoritesFlow = MutableStateFlow<List<FavoriteItem>>(emptyList())
    val readfavoritesFlow = MutableStateFlow<List<FavoriteItem>>(emptyList())
    val unreadFavoritesFlow = MutableStateFlow<List<FavoriteItem>>(emptyList())
    val invites = MutableStateFlow<List<EntryItem>>(emptyList())

    /** The query of the filtered section, which the search bar's filter narrows. */
    private var updatableQuery: FilteredPagedRoomSummaries? = null

    /**
     * Built once from the initial display mode, so a later mode change does not rebuild them.
     * Kotlin runs initialisers top to bottom, so [updatableQuery] above is already null here and
     * any query handed over while building is kept; declared below this line, its null would
     * overwrite it.
     */
    val sections: List<RoomsSection> = RoomListSectionBuilder(session, stringProvider, spaceStateHandler, viewModelScope) {
        updatableQuery = it
    }.buildSections(initialState.displayMode)

    /**
     * A room-details request is answered at once with a permalink for the bottom sheet; deleting
     * local rooms is called directly, outside any coroutine.
     */
    override fun handle(action: RoomListAction) {
        when (action) {
            is RoomListAction.SelectRoom -> handleSelectRoom(action)
            is RoomListAction.FilterWith -> handleFilter(action)
            is RoomListAction.LeaveRoom -> handleLeaveRoom(action.roomId)
            is RoomListAction.AcceptInvitation -> handleAcceptInvitation(action.roomSummary)
            is RoomListAction.RejectInvitation -> handleRejectInvitation(action.roomSummary)
            is RoomListAction.JoinSuggestedRoom -> handleJoinSuggestedRoom(action.roomId)
            is RoomListAction.ShowRoomDetails -> _viewEvents.post(RoomListViewEvents.NavigateToMxToBottomSheet(session.permalinkService().createRoomPermalink(action.roomId)))
            is RoomListAction.ChangeRoomNotificationState -> handleChangeNotificationMode(action)
            is RoomListAction.ToggleTag -> handleToggleTag(action)
            is RoomListAction.SetMarkedUnread -> handleSetMarkedUnread(action)
            RoomListAction.DeleteAllLocalRoom -> session.roomService().deleteAllLocalRooms()
        }
    }

    /**
     * With the native SMS feature on, an SMS room opens the phone's conversation of its thread (the
     * bridge's remote id) in the SMS screen; other rooms, and SMS rooms whose thread the phone does not
     * have, open the chat screen.
     */
    private fun handleSelectRoom(action: RoomListAction.SelectRoom) {
        // A numeric remote id such as "42" becomes 42L; a missing or non-numeric one gives null,
        // and the room opens as a chat.
        val threadId = action.roomSummary.bridgeInfo?.remoteId?.toLongOrNull()
        if (!action.nativeSmsEnabled || !Bridge.isSmsRoom(action.roomSummary) || threadId == null) {
            _viewEvents.post(RoomListViewEvents.SelectRoom(action.roomSummary))
            return
        }
        // Both lookups go through providers built on the context and run on the IO dispatcher, off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val thread = ChatThreadProvider(context).getThread(threadId, loadPhoneContacts = true)
            // Unread only when a preview exists and reports not read; no preview counts as read.
            val dbUnread = InboxPreviewProviderHolder.getInstance(context).getPreview(threadId)?.isRead == false
            // When the phone lacks the thread, the tap still opens the room as a chat.
            _viewEvents.post(
                    thread?.let { RoomListViewEvents.SelectSmsRoom(it.toConversationSummary(dbUnread)) }
                            ?: RoomListViewEvents.SelectRoom(action.roomSummary)
            )
        }
    }

    /**
     * The text is stored in the state first, so the search bar keeps it even when no section is
     * filterable and the method returns early. Otherwise the params are replaced by a copy with a
     * case-insensitive contains on the display name: "ali" keeps "Alice" and "Kalina".
     */
    private fun handleFilter(action: RoomListAction.FilterWith) {
        setState { copy(currentFilter = action.filter) }
        val query = updatableQuery ?: return
        query.queryParams = query.queryParams.copy(
                displayName = QueryStringValue.Contains(action.filter, QueryStringValue.Case.INSENSITIVE)
        )
    }

    /** A favourite with unread messages, as the favourites grid shows it. */
    fun mapRoomSummaryToUnreadFavorite(roomSummary: RoomSummary, context: Context): FavoriteItem {
        // For a direct room the best name is shortened by [RoomListFragment.getAbbreviatedName];
        // other rooms keep it whole. The user id is extracted from the display name, and the final
        // true marks the favourite as unread.
        val matrixItem = roomSummary.toMatrixItem()
        val name = matrixItem.getBestName()
        return FavoriteItem(
                matrixItem.id,
                if (roomSummary.isDirect) RoomListFragment.getAbbreviatedName(name) else name,
                matrixItem.avatarUrl,
                session.extractUserId(matrixItem.displayName),
                true
        )
    }

    /** True when anyone may join the room (its join rule is public). */
    fun isPublicRoom(roomId: String): Boolean {
        // An unknown room, or one without a join-rules event, gives null here and so false.
        val joinRules = session.getRoom(roomId)?.stateService()?.getStateEvents(setOf(EVENT_TYPE_JOIN_RULES))
        // Only the first event is checked and only the exact value "public" counts; "invite" or no
        // join_rule gives false.
        return joinRules?.firstOrNull()?.content?.get("join_rule") == "public"
    }

    private fun handleLeaveRoom(roomId: String) {
        // Loading comes first and one of Done or Failure follows when the request ends, so the
        // screen can end its progress on either.
        _viewEvents.post(RoomListViewEvents.Loading(null))
        viewModelScope.launch {
            val event = try {
                session.roomService().leaveRoom(roomId)
                RoomListViewEvents.Done
            } catch (failure: Throwable) {
                RoomListViewEvents.Failure(failure)
            }
            _viewEvents.post(event)
        }
    }

    /**
     * Unlike leaving, no Loading or Done is posted: success is silent and only a failure produces
     * an event.
     */
    private fun handleJoinSuggestedRoom(roomId: String) {
        viewModelScope.launch {
            try {
                session.roomService().joinRoom(roomId)
            } catch (failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }

    /**
     * withState reads the current state, so the guard sees a Joining or Leaving already recorded
     * for this room.
     */
    private fun handleAcceptInvitation(roomSummary: RoomSummary) = withState { state ->
        val roomId = roomSummary.roomId
        // An accept or a reject of this room is already on its way.
        if (state.roomMembershipChanges[roomId]?.isInProgress() == true) return@withState
        // Recorded before the coroutine starts, so a second tap meanwhile hits the guard; failed
        // states are not in progress, so a failed invite can be tried again.
        setMembershipChange(roomId, ChangeMembershipState.Joining)
        viewModelScope.launch {
            try {
                session.roomService().joinRoom(roomId)
                setMembershipChange(roomId, ChangeMembershipState.Joined)
            } catch (failure: Throwable) {
                setMembershipChange(roomId, ChangeMembershipState.FailedJoining(failure))
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }

    /**
     * Mirrors [handleAcceptInvitation] with Leaving, Left and FailedLeaving and the same guard.
     */
    private fun handleRejectInvitation(roomSummary: RoomSummary) = withState { state ->
        val roomId = roomSummary.roomId
        if (state.roomMembershipChanges[roomId]?.isInProgress() == true) return@withState
        setMembershipChange(roomId, ChangeMembershipState.Leaving)
        viewModelScope.launch {
            try {
                session.roomService().leaveRoom(roomId)
                setMembershipChange(roomId, ChangeMembershipState.Left)
            } catch (failure: Throwable) {
                setMembershipChange(roomId, ChangeMembershipState.FailedLeaving(failure))
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }

    /**
     * Map plus returns a new map with this room's entry added or replaced, so each room holds only
     * its latest change; nothing here removes an entry.
     */
    private fun setMembershipChange(roomId: String, change: ChangeMembershipState) = setState {
        copy(roomMembershipChanges = roomMembershipChanges + (roomId to change))
    }

    private fun handleChangeNotificationMode(action: RoomListAction.ChangeRoomNotificationState) {
        // An unknown room id is ignored without any event.
        val room = session.getRoom(action.roomId) ?: return
        viewModelScope.launch {
            try {
                room.notificationService().setRoomNotificationState(action.notificationState)
            } catch (failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }

    private fun handleSetMarkedUnread(action: RoomListAction.SetMarkedUnread) {
        val room = session.getRoom(action.roomId) ?: return
        viewModelScope.launch {
            try {
                room.readService().setMarkedUnread(action.markedUnread)
            } catch (failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }

    /**
     * A tag the room lacks is added, otherwise removed. A missing summary makes hasTag give null,
     * which is not false, so it takes the remove branch.
     */
    private fun handleToggleTag(action: RoomListAction.ToggleTag) {
        val room = session.getRoom(action.roomId) ?: return
        viewModelScope.launch {
            try {
                if (room.roomSummary()?.hasTag(action.tag) == false) {
                    // Favourite and low priority exclude each other.
                    val otherTag = when (action.tag) {
                        TAG_FAVOURITE -> TAG_LOW_PRIORITY
                        TAG_LOW_PRIORITY -> TAG_FAVOURITE
                        else -> null
                    }?.takeIf { room.roomSummary()?.hasTag(it) == true }
                    if (otherTag != null) {
                        room.tagsService().deleteTag(otherTag)
                    }
                    room.tagsService().addTag(action.tag, 0.5)
                } else {
                    room.tagsService().deleteTag(action.tag)
                }
            } catch (failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        }
    }
}

private const val EVENT_TYPE_JOIN_RULES = "m.room.join_rules"
/**
 * Matrix room tags, made to exclude each other by [handleToggleTag].
 */
private const val TAG_FAVOURITE = "m.favourite"
private const val TAG_LOW_PRIORITY = "m.lowpriority"
