/*
 * Each loadSpaces call starts its own IO coroutine that rebuilds the whole list and swaps it into
 * state, so loads started by syncs close together run side by side and the one to finish last
 * wins. A space id the space service cannot resolve is dropped from the list. Selection is handled
 * in handle(), which writes the choice to state and to SpaceStateHandler.
 */
package im.vector.app.features.spaces

import app.di3.SpaceStateHandler
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * The space switcher: lists the user's spaces (the joined rooms of the space type), again after each sync, and makes
 * the space the user selects the app's current space.
 */
class SpaceListViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceListViewState,
        private val spaceStateHandler: SpaceStateHandler,
        private val session: Session,
        analyticsTracker: AnalyticsTracker
) : VectorViewModel<SpaceListViewState, SpaceListAction, Unit>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceListViewModel, SpaceListViewState> {
        override fun create(initialState: SpaceListViewState): SpaceListViewModel
    }

    /**
     * Lets Mavericks build this view model through the assisted Factory with its initial state.
     */
    companion object : MavericksViewModelFactory<SpaceListViewModel, SpaceListViewState> by hiltMavericksViewModelFactory()

    init {
        loadSpaces()
        /**
         * Launched in viewModelScope, so listening to syncs ends when the view model is cleared.
         */
        session.syncService().syncResponses().onEach { loadSpaces() }.launchIn(viewModelScope)
    }

    private fun loadSpaces() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only joined rooms count: invited or left spaces are not listed.
            val spaces = session.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                    .filter { it.roomType == "m.space" }
                    .mapNotNull { session.spaceService().getSpace(it.roomId) }
            // Mavericks lets setState be called from this IO thread; it queues the change.
            setState { copy(spaces = spaces) }
        }
    }

    override fun handle(action: SpaceListAction) {
        when (action) {
            is SpaceListAction.SelectSpace -> {
                // A null summary selects the inbox: selectedSpace becomes null and a null id goes
                // to the handler.
                setState { copy(selectedSpace = action.spaceSummary) }
                spaceStateHandler.setCurrentSpace(action.spaceSummary?.spaceId, session)
            }
        }
    }
}
