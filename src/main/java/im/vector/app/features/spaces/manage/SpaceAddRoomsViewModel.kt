/*
 * Lists the joined rooms that the space does not hold yet, and adds the picked ones to it as
 * children. The view model builds the candidate lists once at creation and again on each filter
 * change, and splits them by room type and direct flag into the state. Taps build a map of picked
 * ids. Saving sends one child state event per picked id, then posts a done or failed event. While
 * a save is Loading, further saves are ignored, so one batch runs at a time.
 */
package im.vector.app.features.spaces.manage

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * What the add page sends: the typed filter text, a tap on a room row, and the save button.
 */
sealed class SpaceAddRoomActions : VectorViewModelAction {
    data class UpdateFilter(val filter: String) : SpaceAddRoomActions()
    data class ToggleSelection(val roomSummary: RoomSummary) : SpaceAddRoomActions()
    object Save : SpaceAddRoomActions()
}

sealed class SpaceAddRoomsViewEvents : VectorViewEvents {
    /** The picked rooms are in the space now. */
    object SavedDone : SpaceAddRoomsViewEvents()
    /**
     * Carries the error from the first send that threw; child events sent before it are not
     * undone.
     */
    data class SaveFailed(val throwable: Throwable) : SpaceAddRoomsViewEvents()
}

/**
 * Offers the user's joined rooms that are not in the space yet, and adds the picked ones to it: the space gets a
 * child event for each, through the user's own server.
 */
class SpaceAddRoomsViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceAddRoomsState,
        private val session: Session
) : VectorViewModel<SpaceAddRoomsState, SpaceAddRoomActions, SpaceAddRoomsViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceAddRoomsViewModel, SpaceAddRoomsState> {
        override fun create(initialState: SpaceAddRoomsState): SpaceAddRoomsViewModel
    }

    companion object : MavericksViewModelFactory<SpaceAddRoomsViewModel, SpaceAddRoomsState> by hiltMavericksViewModelFactory()

    /**
     * The first list uses an empty filter, so every candidate shows before anything is typed.
     */
    init {
        refresh("")
    }

    /**
     * Reads both summary lists synchronously inside withState: first the ids already under the
     * space, then all joined rooms. It drops the space itself and those ids, then applies the
     * filter without case. A blank filter such as "  " keeps all. A room with a null display name
     * matches only a blank filter. Example: filter "dev" keeps a room named "Devices" but not one
     * with no name.
     */
    private fun refresh(filter: String) = withState { state ->
        val inSpace = session.roomService().getRoomSummaries(roomSummaryQueryParams {
            spaceFilter = SpaceFilter.SpecificSpace(state.spaceId)
        }).map { it.roomId }.toSet()
        val candidates = session.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                .filter { it.roomId != state.spaceId && it.roomId !in inSpace }
                .filter { filter.isBlank() || it.displayName.orEmpty().contains(filter, ignoreCase = true) }
        // Every candidate lands in exactly one list: spaces by room type, and the rest split on
        // isDirect.
        setState {
            copy(
                    currentFilter = filter,
                    spaces = candidates.filter { it.roomType == ROOM_TYPE_SPACE },
                    rooms = candidates.filter { it.roomType != ROOM_TYPE_SPACE && !it.isDirect },
                    dms = candidates.filter { it.roomType != ROOM_TYPE_SPACE && it.isDirect }
            )
        }
    }

    override fun handle(action: SpaceAddRoomActions) {
        when (action) {
            is SpaceAddRoomActions.UpdateFilter -> refresh(action.filter)
            is SpaceAddRoomActions.ToggleSelection -> setState {
                val roomId = action.roomSummary.roomId
                // A missing or false entry becomes true, and true becomes false. Unpicked rooms
                // stay in the map as false, which is why save keeps only the true values.
                copy(selectionList = selectionList + (roomId to selectionList[roomId].let { it != true }))
            }
            SpaceAddRoomActions.Save -> save()
        }
    }

    /**
     * Returns without doing anything, and posts no event, while a save is Loading or when the
     * session has no room for the space id.
     */
    private fun save() = withState { state ->
        if (state.isSaving is Loading) return@withState
        val space = session.getRoom(state.spaceId) ?: return@withState
        // The ids are fixed here from the current state, so taps made during the save don't change
        // this batch.
        val toAdd = state.selectionList.filterValues { it }.keys.toList()
        setState { copy(isSaving = Loading()) }
        viewModelScope.launch {
            try {
                // Uses the server part of the user's id: "@a:example.org" gives "example.org". An
                // id with no ':' is used whole.
                val via = listOf(session.myUserId.substringAfter(':'))
                // The sends run one after another. The first one that throws skips the rest and
                // goes to the catch.
                toAdd.forEach { roomId -> space.stateService().sendStateEvent(EVENT_TYPE_SPACE_CHILD, roomId, mapOf(SPACE_CHILD_VIA to via)) }
                // Clears the picks only on success. After a failure they stay, so the same batch
                // can be saved again.
                setState { copy(isSaving = Success(toAdd), selectionList = emptyMap()) }
                _viewEvents.post(SpaceAddRoomsViewEvents.SavedDone)
            } catch (failure: Throwable) {
                setState { copy(isSaving = Fail(failure)) }
                _viewEvents.post(SpaceAddRoomsViewEvents.SaveFailed(failure))
            }
        }
    }
}
