/*
 * One view model shared by the manage pages through the activity. It names the space for the title
 * and turns page requests into one-off events. It does no navigation itself: the activity observes
 * its events and swaps fragments, opens room creation or goes back.
 */
package im.vector.app.features.spaces.manage

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

sealed class SpaceManageSharedAction : VectorViewModelAction {
    /** Opens the page of the user's rooms that can be added. */
    object OpenAddRooms : SpaceManageSharedAction()

    /** Opens room creation. */
    data class CreateRoom(val initialName: String) : SpaceManageSharedAction()

    /** Leaves the current page: back to the space's rooms, or out of the screen. */
    object HandleBack : SpaceManageSharedAction()
}

/**
 * Each event matches exactly one action, and carries the action's data unchanged.
 */
sealed class SpaceManageSharedViewEvents : VectorViewEvents {
    object NavigateToAddRooms : SpaceManageSharedViewEvents()
    data class NavigateToCreateRoom(val initialName: String) : SpaceManageSharedViewEvents()
    object HandleBack : SpaceManageSharedViewEvents()
}

/**
 * The manage screen's pages share it: it names the space and moves between the pages.
 */
class SpaceManageSharedViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceManageViewState,
        session: Session
) : VectorViewModel<SpaceManageViewState, SpaceManageSharedAction, SpaceManageSharedViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceManageSharedViewModel, SpaceManageViewState> {
        override fun create(initialState: SpaceManageViewState): SpaceManageSharedViewModel
    }

    companion object : MavericksViewModelFactory<SpaceManageSharedViewModel, SpaceManageViewState> by hiltMavericksViewModelFactory()

    /**
     * The name is read once, from the local summary, with the display name first and then the
     * plain name. Both are null when the session doesn't know the space, and the title then shows
     * the id. Nothing here updates the name later.
     */
    init {
        val summary = session.roomService().getRoomSummary(initialState.spaceId)
        setState { copy(spaceName = summary?.displayName ?: summary?.name) }
    }

    /**
     * Every action only posts its matching event.
     */
    override fun handle(action: SpaceManageSharedAction) {
        when (action) {
            SpaceManageSharedAction.OpenAddRooms -> _viewEvents.post(SpaceManageSharedViewEvents.NavigateToAddRooms)
            is SpaceManageSharedAction.CreateRoom -> _viewEvents.post(SpaceManageSharedViewEvents.NavigateToCreateRoom(action.initialName))
            SpaceManageSharedAction.HandleBack -> _viewEvents.post(SpaceManageSharedViewEvents.HandleBack)
        }
    }
}
