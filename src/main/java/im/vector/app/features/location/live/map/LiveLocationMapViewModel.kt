/*
 * Holds the live location map state for one room. On creation it subscribes to the use case's flow
 * of sharing users and copies each list into the state. The subscription runs in the view model
 * scope, so it ends when the view model is cleared. The only action, StopSharing, launches the
 * stop use case for the state's room.
 */
package im.vector.app.features.location.live.map

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.location.live.StopLiveLocationShareUseCase
import im.vector.app.features.location.live.tracking.LocationSharingServiceConnection
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The view model of the live location map: it follows the room's live location shares, and stops the user's own.
 */
class LiveLocationMapViewModel(
        initialState: LiveLocationMapViewState,
        private val getListOfUserLiveLocationUseCase: GetListOfUserLiveLocationUseCase,
        private val locationSharingServiceConnection: LocationSharingServiceConnection,
        private val stopLiveLocationShareUseCase: StopLiveLocationShareUseCase
) : VectorViewModel<LiveLocationMapViewState, LiveLocationMapAction, Unit>(initialState) {

    /**
     * Hilt implements this assisted factory, and the companion delegates to it so that Mavericks
     * can build the view model from its initial state.
     */
    interface Factory : MavericksAssistedViewModelFactory<LiveLocationMapViewModel, LiveLocationMapViewState> {
        override fun create(initialState: LiveLocationMapViewState): LiveLocationMapViewModel
    }

    companion object : MavericksViewModelFactory<LiveLocationMapViewModel, LiveLocationMapViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * The flow emits only lists that differ from the previous one, so an unchanged read causes
         * no state update.
         */
        getListOfUserLiveLocationUseCase.execute(initialState.roomId)
                .onEach { setState { copy(userLocations = it) } }
                .launchIn(viewModelScope)
    }

    override fun handle(action: LiveLocationMapAction) {
        when (action) {
            // The stop call suspends, so it runs in a coroutine in the view model scope. The room
            // id is read from the current state when the action arrives.
            LiveLocationMapAction.StopSharing -> withState { state -> viewModelScope.launch { stopLiveLocationShareUseCase.execute(state.roomId) } }
        }
    }
}
