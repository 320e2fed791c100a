/*
 * Reads the banned members once, at creation. The room is looked up by id. If the room is unknown,
 * the members field gets a Fail carrying the "unknown room" message. Otherwise the state gets the
 * room summary and a Success list of the members whose membership is BAN. handle only stores the
 * search text; the controller does the filtering.
 */
package im.vector.app.features.roomprofile.banned

import app.membership.roomMemberQueryParams
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Loads the users banned from the room from the session's store, and keeps the text the list is searched for.
 */
class RoomBannedMemberListViewModel(
        initialState: RoomBannedMemberListViewState,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<RoomBannedMemberListViewState, RoomBannedMemberListAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomBannedMemberListViewModel, RoomBannedMemberListViewState> {
        override fun create(initialState: RoomBannedMemberListViewState): RoomBannedMemberListViewModel
    }

    companion object : MavericksViewModelFactory<RoomBannedMemberListViewModel, RoomBannedMemberListViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Null when the session does not know this room id.
         */
        val room = session.getRoom(initialState.roomId)
        setState {
            if (room == null) {
                // A Fail leaves the controller with no list, so the screen shows no rows.
                copy(bannedMemberSummaries = Fail(IllegalStateException(stringProvider.getString(R.string.room_profile_unknown_room))))
            } else {
                // If the room has no summary, the previous roomSummary value is kept.
                copy(
                        roomSummary = room.roomSummary()?.let { Success(it) } ?: roomSummary,
                        bannedMemberSummaries = Success(room.membershipService().getRoomMembers(roomMemberQueryParams { memberships = listOf(Membership.BAN) }))
                )
            }
        }
    }

    /**
     * The filter text is only stored here; the controller applies it on the next rebuild.
     */
    override fun handle(action: RoomBannedMemberListAction) {
        when (action) {
            is RoomBannedMemberListAction.Filter -> setState { copy(filter = action.filter) }
        }
    }
}
