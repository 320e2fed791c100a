/*
 * Loads the room's members once, at creation. Active memberships from the room's membership
 * service are split into a joined section and an invited section, each sorted by
 * RoomMemberSummaryComparator. They are stored together with the room summary and the room's power
 * levels. An unknown room gives a Fail instead. handle only stores the search text.
 */
package im.vector.app.features.roomprofile.members

import app.membership.roomMemberQueryParams
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.roomprofile.permissions.PowerLevels
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Loads the room's joined and invited members from the session's store, each section in the comparator's
 * order, and the room's power levels, and keeps the text the list is searched for.
 */
class RoomMemberListViewModel(
        initialState: RoomMemberListViewState,
        private val roomMemberSummaryComparator: RoomMemberSummaryComparator,
        private val session: Session
) : VectorViewModel<RoomMemberListViewState, RoomMemberListAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomMemberListViewModel, RoomMemberListViewState> {
        override fun create(initialState: RoomMemberListViewState): RoomMemberListViewModel
    }

    companion object : MavericksViewModelFactory<RoomMemberListViewModel, RoomMemberListViewState> by hiltMavericksViewModelFactory()

    /**
     * Looked up once at construction; null when the session does not know the room.
     */
    private val room = session.getRoom(initialState.roomId)

    init {
        loadMembers()
    }

    private fun loadMembers() {
        // Unknown room: the Fail leaves the controller with no sections, so the screen shows no
        // rows.
        val room = room ?: return setState { copy(roomMemberSummaries = Fail(IllegalStateException("Unknown room $roomId"))) }
        // Only JOIN and INVITE members are kept below; any other active membership is left out of
        // both sections.
        val members = room.membershipService().getRoomMembers(roomMemberQueryParams { memberships = Membership.activeMemberships() })
        // The pair order is the display order: joined members first, then invited ones.
        val sections = listOf(
                RoomMemberListCategories.JOINED to members.filter { it.membership == Membership.JOIN }.sortedWith(roomMemberSummaryComparator),
                RoomMemberListCategories.INVITED to members.filter { it.membership == Membership.INVITE }.sortedWith(roomMemberSummaryComparator)
        )
        // If the room has no summary, the previous roomSummary value is kept.
        setState {
            copy(
                    roomSummary = room.roomSummary()?.let { Success(it) } ?: roomSummary,
                    roomMemberSummaries = Success(sections),
                    powerLevels = room.stateService().getStateEvents(setOf("m.room.power_levels")).firstOrNull { it.stateKey.isNullOrEmpty() }
                            ?.content?.let { PowerLevels(it) }
            )
        }
    }

    /**
     * Only stores the text; the controller filters on its next rebuild.
     */
    override fun handle(action: RoomMemberListAction) {
        when (action) {
            is RoomMemberListAction.FilterMemberList -> setState { copy(filter = action.searchTerm) }
        }
    }
}
