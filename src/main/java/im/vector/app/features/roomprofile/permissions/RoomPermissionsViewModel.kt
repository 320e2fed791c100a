/*
 * Loads the room's power levels once at creation and keeps them in the state with the user's id.
 * On UpdatePermission it sends the whole changed content as a new power levels event. The state's
 * power levels change only in two places: the read in init and a send that succeeds.
 */
package im.vector.app.features.roomprofile.permissions

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Reads the room's power levels event and changes the level a permission needs by sending the event again.
 */
class RoomPermissionsViewModel(
        initialState: RoomPermissionsViewState,
        private val session: Session
) : VectorViewModel<RoomPermissionsViewState, RoomPermissionsAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomPermissionsViewModel, RoomPermissionsViewState> {
        override fun create(initialState: RoomPermissionsViewState): RoomPermissionsViewModel
    }

    companion object : MavericksViewModelFactory<RoomPermissionsViewModel, RoomPermissionsViewState> by hiltMavericksViewModelFactory() {
        private const val EVENT_TYPE_POWER_LEVELS = "m.room.power_levels"
    }

    private val room = session.getRoom(initialState.roomId)

    init {
        // Only the event with an empty or null state key counts. With no such event, powerLevels
        // stays null and the list shows its no-permissions row.
        val content = room?.stateService()?.getStateEvents(setOf(EVENT_TYPE_POWER_LEVELS))
                ?.firstOrNull { it.stateKey.isNullOrEmpty() }
                ?.content
        setState {
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    powerLevels = content?.let { PowerLevels(it) },
                    myUserId = session.myUserId
            )
        }
    }

    override fun handle(action: RoomPermissionsAction) {
        when (action) {
            is RoomPermissionsAction.UpdatePermission -> updatePermission(action)
        }
    }

    private fun updatePermission(action: RoomPermissionsAction.UpdatePermission) = withState { state ->
        val room = room ?: return@withState
        // The new content is the old one with only this permission's entry replaced. For example,
        // Key kick at 50 picked as 100 keeps every other key and sets kick to 100. Nothing happens
        // without a room or levels.
        val powerLevels = state.powerLevels?.with(action.permission, action.powerLevel) ?: return@withState
        setState { copy(updateState = Loading()) }
        viewModelScope.launch {
            try {
                room.stateService().sendStateEvent(EVENT_TYPE_POWER_LEVELS, "", powerLevels.content)
                // The state takes the new levels only after the send succeeds; a failure keeps the
                // old ones.
                setState { copy(powerLevels = powerLevels, updateState = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(updateState = Fail(failure)) }
            }
        }
    }
}
