/*
 * Holds the space's rooms as read from its child state events, and applies changes to the picked
 * ones. refresh reads the events synchronously, keeps those with a state key, content and a "via"
 * entry, and adds the name and avatar from the local summary. change sends one child event per
 * picked room, then calls refresh so the list shows the new events. actionState tracks the running
 * change, and a Loading value blocks another.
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
import org.gallarel.android.sdk.api.session.Session

sealed class SpaceManageRoomViewAction : VectorViewModelAction {
    data class ToggleSelection(val roomId: String) : SpaceManageRoomViewAction()
    object ClearSelection : SpaceManageRoomViewAction()
    data class MarkAllAsSuggested(val suggested: Boolean) : SpaceManageRoomViewAction()
    object BulkRemove : SpaceManageRoomViewAction()
    object RefreshFromServer : SpaceManageRoomViewAction()
}

/**
 * Reads the rooms of the space from its child events, and changes the picked ones: removes them from the space (an
 * empty child event) or marks them suggested or not (the child event again, with its "suggested" flag).
 */
class SpaceManageRoomsViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceManageRoomViewState,
        private val session: Session
) : VectorViewModel<SpaceManageRoomViewState, SpaceManageRoomViewAction, VectorViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceManageRoomsViewModel, SpaceManageRoomViewState> {
        override fun create(initialState: SpaceManageRoomViewState): SpaceManageRoomsViewModel
    }

    companion object : MavericksViewModelFactory<SpaceManageRoomsViewModel, SpaceManageRoomViewState> by hiltMavericksViewModelFactory()

    init {
        refresh()
    }

    /**
     * A space the session doesn't know gives an empty, successful list.
     */
    private fun refresh() = withState { state ->
        val space = session.getRoom(state.spaceId)
        val children = space?.stateService()?.getStateEvents(setOf(EVENT_TYPE_SPACE_CHILD)).orEmpty()
                .mapNotNull { event ->
                    val roomId = event.stateKey ?: return@mapNotNull null
                    val content = event.content ?: return@mapNotNull null
                    // A child event without "via" removes the child, so it is skipped. Example:
                    // after BulkRemove sends empty content, that room drops out on the next
                    // refresh.
                    if (content[SPACE_CHILD_VIA] == null) return@mapNotNull null
                    val summary = session.roomService().getRoomSummary(roomId)
                    // Suggested only when the value is exactly the Boolean true; a missing or
                    // other value counts as not suggested. The whole content is kept so that
                    // change can rewrite it.
                    SpaceChildInfo(roomId, summary?.displayName, summary?.avatarUrl, content[SPACE_CHILD_SUGGESTED] == true, content)
                }
        // Prunes picks to ids still listed, so removed rooms don't stay picked.
        setState { copy(childrenInfo = Success(children), selectedRooms = selectedRooms.filter { id -> children.any { it.childRoomId == id } }) }
    }

    override fun handle(action: SpaceManageRoomViewAction) {
        when (action) {
            is SpaceManageRoomViewAction.ToggleSelection -> setState {
                // Tapping adds the id if absent and removes it if present.
                copy(selectedRooms = if (action.roomId in selectedRooms) selectedRooms - action.roomId else selectedRooms + action.roomId)
            }
            SpaceManageRoomViewAction.ClearSelection -> setState { copy(selectedRooms = emptyList()) }
            is SpaceManageRoomViewAction.MarkAllAsSuggested -> change { child ->
                child.content + (SPACE_CHILD_SUGGESTED to action.suggested)
            }
            // Empty content takes the child out of the space, as refresh reads it.
            SpaceManageRoomViewAction.BulkRemove -> change { emptyMap() }
            SpaceManageRoomViewAction.RefreshFromServer -> refresh()
        }
    }

    /** Sends, for each picked room, the child event with the content that [newContent] makes of its current one. */
    private fun change(newContent: (SpaceChildInfo) -> Map<String, Any>) = withState { state ->
        val space = session.getRoom(state.spaceId) ?: return@withState
        if (state.actionState is Loading) return@withState
        val picked = state.childrenInfo.invoke().orEmpty().filter { it.childRoomId in state.selectedRooms }
        setState { copy(actionState = Loading()) }
        viewModelScope.launch {
            try {
                // Sends run in order. The first throw skips the rest, but earlier sends stay done.
                // After a failure the picks are kept.
                picked.forEach { child -> space.stateService().sendStateEvent(EVENT_TYPE_SPACE_CHILD, child.childRoomId, newContent(child)) }
                setState { copy(actionState = Success(Unit), selectedRooms = emptyList()) }
            } catch (failure: Throwable) {
                setState { copy(actionState = Fail(failure)) }
            }
            // Runs after success or failure, so the list shows the events as they now stand.
            refresh()
        }
    }
}
