/*
 * Loads the joined rooms of one space once and keeps the user's picks as a list of room ids. On
 * DoLeave it leaves those rooms and then the space, inside viewModelScope. leaveState goes to
 * Loading, then to Success or Fail, and a failure is also posted as a Failure event. Once the
 * space has been left, if it was SpaceStateHandler's current space, the current space is cleared.
 */
package im.vector.app.features.spaces.leave

import app.di3.SpaceStateHandler
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * Lists the rooms of the space that the user has joined, lets them pick some, and leaves those and then the space;
 * when the space was the selected one, none is selected any more.
 */
class SpaceLeaveAdvancedViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceLeaveAdvanceViewState,
        private val session: Session,
        private val spaceStateHandler: SpaceStateHandler
) : VectorViewModel<SpaceLeaveAdvanceViewState, SpaceLeaveAdvanceViewAction, SpaceLeaveAdvanceViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceLeaveAdvancedViewModel, SpaceLeaveAdvanceViewState> {
        override fun create(initialState: SpaceLeaveAdvanceViewState): SpaceLeaveAdvancedViewModel
    }

    companion object : MavericksViewModelFactory<SpaceLeaveAdvancedViewModel, SpaceLeaveAdvanceViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Asks for the joined rooms inside this space. Any summary with the space's own id is
         * dropped, so the space is left only by the final step of handleLeave.
         */
        val children = session.roomService().getRoomSummaries(roomSummaryQueryParams {
            spaceFilter = SpaceFilter.SpecificSpace(initialState.spaceId)
            memberships = listOf(Membership.JOIN)
        }).filter { it.roomId != initialState.spaceId }
        setState { copy(spaceSummary = session.roomService().getRoomSummary(spaceId), allChildren = Success(children)) }
    }

    override fun handle(action: SpaceLeaveAdvanceViewAction) {
        when (action) {
            is SpaceLeaveAdvanceViewAction.ToggleSelection -> setState {
                // Adds the id when it is absent and removes it when present, so the list holds no
                // duplicates. For example, toggling a twice goes [] → [a] → [].
                copy(selectedRooms = if (action.roomId in selectedRooms) selectedRooms - action.roomId else selectedRooms + action.roomId)
            }
            SpaceLeaveAdvanceViewAction.DoLeave -> handleLeave()
        }
    }

    private fun handleLeave() = withState { state ->
        if (state.leaveState is Loading) return@withState
        setState { copy(leaveState = Loading()) }
        viewModelScope.launch {
            try {
                // Rooms are left one after another in pick order. The first failure jumps to catch
                // and skips the remaining rooms and the space, while rooms already left stay left.
                state.selectedRooms.forEach { session.roomService().leaveRoom(it) }
                session.roomService().leaveRoom(state.spaceId)
                // Checked only after the space has been left, so the current space is cleared only
                // once leaving has succeeded.
                if (spaceStateHandler.getCurrentSpaceId() == state.spaceId) {
                    spaceStateHandler.setCurrentSpace(null, session)
                }
                setState { copy(leaveState = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(leaveState = Fail(failure)) }
                // The activity shows this as a dialog, and the Fail state hides its waiting view.
                _viewEvents.post(SpaceLeaveAdvanceViewEvents.Failure(failure))
            }
        }
    }
}
