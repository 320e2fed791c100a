/*
 * Follows the roomId held in state, switching with flatMapLatest to a flow of the user's
 * membership in that room, which is read from the stored room summary. When the membership becomes
 * LEAVE or BAN, it posts RoomLeft, with a message saying who removed or banned the user and why.
 * ChangeRoom changes the watched room; the previous room's observer is removed when its flow is
 * cancelled. A null roomId, as for an SMS thread, watches nothing.
 */
package im.vector.app.features.room

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.airbnb.mvrx.MavericksViewModelFactory
import com.fenlavel.chat.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * Watches the user's membership of the room a screen shows, and tells the screen when the user has
 * left it, was removed from it or banned, so that the screen closes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RequireActiveMembershipViewModel @AssistedInject constructor(
        @Assisted initialState: RequireActiveMembershipViewState,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<RequireActiveMembershipViewState, RequireActiveMembershipAction, RequireActiveMembershipViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<RequireActiveMembershipViewModel, RequireActiveMembershipViewState> {
        override fun create(initialState: RequireActiveMembershipViewState): RequireActiveMembershipViewModel
    }

    /**
     * Mavericks finds the view model's factory through this companion, which delegates to the
     * Hilt-backed assisted factory.
     */
    companion object : MavericksViewModelFactory<RequireActiveMembershipViewModel, RequireActiveMembershipViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * distinctUntilChanged on roomId keeps a repeated ChangeRoom for the same room from
         * restarting observation. flatMapLatest cancels the old room's callbackFlow, which runs
         * its awaitClose and removes the LiveData observer.
         */
        stateFlow
                .map { it.roomId }
                .distinctUntilChanged()
                .flatMapLatest { roomId -> roomId?.let { id -> membershipOf(id).distinctUntilChanged().map { id to it } } ?: emptyFlow() }
                .onEach { (roomId, membership) ->
                    if (membership == Membership.LEAVE || membership == Membership.BAN) {
                        // Because membership is de-duplicated per room, repeated LEAVE emissions
                        // post one event. A change from LEAVE to BAN posts a second one.
                        _viewEvents.post(RequireActiveMembershipViewEvents.RoomLeft(leftMessage(roomId, membership)))
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * ChangeRoom only writes roomId; the init pipeline reacts to the state change.
     */
    override fun handle(action: RequireActiveMembershipAction) {
        when (action) {
            is RequireActiveMembershipAction.ChangeRoom -> setState { copy(roomId = action.roomId) }
        }
    }

    /** The user's membership of [roomId] as the stored room summary gives it, each time it changes. */
    private fun membershipOf(roomId: String): Flow<Membership> = callbackFlow {
        // A paged query matching this room id exactly, with a page size of 1. Only the first
        // summary in the list is read.
        val summaries = session.roomService().getPagedRoomSummaries(
                roomSummaryQueryParams { this.roomId = QueryStringValue.Equals(roomId) },
                PagedList.Config.Builder().setPageSize(1).setEnablePlaceholders(false).build()
        ).pagedListLive
        // An empty list, when the room is not in the store, sends nothing. The result of trySend
        // is ignored.
        val observer = Observer<PagedList<RoomSummary>> { list -> list.firstOrNull()?.let { trySend(it.membership) } }
        // LiveData's observeForever must be called on the main thread, hence
        // flowOn(Dispatchers.Main).
        summaries.observeForever(observer)
        // Keeps the flow open until the collector is cancelled, then removes the observer.
        awaitClose { summaries.removeObserver(observer) }
    }.flowOn(Dispatchers.Main)

    /** Says who removed or banned the user, and why, from the room's member event of the user. */
    private fun leftMessage(roomId: String, membership: Membership): String? {
        // Takes the last m.room.member state event whose state key is the user's own id.
        val memberEvent = session.getRoom(roomId)?.stateService()?.getStateEvents(setOf("m.room.member"))
                ?.lastOrNull { it.stateKey == session.myUserId }
        // When the user left on their own, or no member event exists, the result is null and
        // RoomLeft carries no message.
        val senderId = memberEvent?.senderId?.takeIf { it != session.myUserId } ?: return null
        val reason = memberEvent.content?.get("reason") as? String
        val message = if (membership == Membership.BAN) {
            stringProvider.getString(R.string.room_banned_by, senderId)
        } else {
            stringProvider.getString(R.string.room_removed_by, senderId)
        }
        // A ban with a non-blank reason wraps the "banned by" text and the reason in
        // room_left_reason; a blank reason returns the "banned by" text alone.
        return if (reason.isNullOrBlank()) message else stringProvider.getString(R.string.room_left_reason, message, reason)
    }
}
