/*
 * Loads and navigates a space's hierarchy. load fetches the server's hierarchy for one root and
 * derives that root's direct children. handle moves between roots by pushing and popping
 * hierarchyStack, reloading each time. Only one load runs at a time, held in loadJob. Joins run
 * separately per room and record their progress in changeMembershipStates, which the controller
 * shows.
 */
package im.vector.app.features.spaces.explore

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
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.spaces.preview.ChildInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

sealed class SpaceDirectoryViewAction : VectorViewModelAction {
    data class ExploreSubSpace(val childInfo: ChildInfo) : SpaceDirectoryViewAction()
    data class JoinOrOpen(val childInfo: ChildInfo) : SpaceDirectoryViewAction()
    data class FilterRooms(val filter: String) : SpaceDirectoryViewAction()
    object HandleBack : SpaceDirectoryViewAction()
}

sealed class SpaceDirectoryViewEvents : VectorViewEvents {
    object Dismiss : SpaceDirectoryViewEvents()
    data class NavigateToRoom(val roomId: String) : SpaceDirectoryViewEvents()
}

/**
 * Explores a space: its rooms and spaces from the server's hierarchy of it, joined or not; goes into a sub-space
 * and back out, opens a joined room and joins the others.
 */
class SpaceDirectoryViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceDirectoryState,
        private val session: Session,
        @Suppress("UNUSED_PARAMETER") analyticsTracker: AnalyticsTracker
) : VectorViewModel<SpaceDirectoryState, SpaceDirectoryViewAction, SpaceDirectoryViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceDirectoryViewModel, SpaceDirectoryState> {
        override fun create(initialState: SpaceDirectoryState): SpaceDirectoryViewModel
    }

    companion object : MavericksViewModelFactory<SpaceDirectoryViewModel, SpaceDirectoryState> by hiltMavericksViewModelFactory()

    /**
     * The running load. The next load cancels it, so a slow earlier answer cannot overwrite a
     * later root's children.
     */
    private var loadJob: Job? = null

    init {
        load(initialState.spaceId)
    }

    /**
     * children goes to Loading first, which empties the list shown until this root's answer
     * arrives.
     */
    private fun load(rootId: String) {
        loadJob?.cancel()
        setState { copy(children = Loading()) }
        loadJob = viewModelScope.launch {
            val hierarchy = try {
                session.spaceService().querySpaceChildren(rootId).rooms
            } catch (failure: Throwable) {
                // Cancellation is rethrown so the cancelled load ends quietly instead of showing
                // as a failure.
                if (failure is CancellationException) throw failure
                setState { copy(children = Fail(failure)) }
                return@launch
            }
            val root = hierarchy.firstOrNull { it.roomId == rootId }
            // A child is a state event of the root whose state key names the room and whose
            // content has via. Events lacking either are skipped, and a root missing from the
            // answer gives no children.
            val children = root?.childrenState.orEmpty().mapNotNull { event ->
                val roomId = event.stateKey?.takeIf { event.content?.get("via") != null } ?: return@mapNotNull null
                // Children the answer does not describe are left out, so the list keeps the root's
                // event order minus those.
                val room = hierarchy.firstOrNull { it.roomId == roomId } ?: return@mapNotNull null
                ChildInfo(
                        roomId = roomId,
                        name = room.name,
                        topic = room.topic,
                        avatarUrl = room.avatarUrl,
                        memberCount = room.numJoinedMembers,
                        isSpace = room.roomType == ROOM_TYPE_SPACE,
                        children = emptyList()
                )
            }
            // Joined status comes from local room summaries and is added to joinedRoomsIds, not
            // replacing it. Rooms joined in this screen therefore stay marked across loads.
            val joined = children.filter { session.roomService().getRoomSummary(it.roomId)?.membership == Membership.JOIN }.map { it.roomId }
            setState {
                copy(
                        currentRootName = root?.name ?: session.roomService().getRoomSummary(rootId)?.displayName,
                        children = Success(children),
                        joinedRoomsIds = joinedRoomsIds + joined
                )
            }
        }
    }

    override fun handle(action: SpaceDirectoryViewAction) {
        when (action) {
            is SpaceDirectoryViewAction.ExploreSubSpace -> {
                // The child is pushed and the filter cleared before loading, so currentRootId
                // already names the new root when its children arrive.
                setState { copy(hierarchyStack = hierarchyStack + action.childInfo.roomId, currentFilter = "") }
                load(action.childInfo.roomId)
            }
            is SpaceDirectoryViewAction.JoinOrOpen -> handleJoinOrOpen(action.childInfo)
            is SpaceDirectoryViewAction.FilterRooms -> setState { copy(currentFilter = action.filter) }
            SpaceDirectoryViewAction.HandleBack -> withState { state ->
                if (state.hierarchyStack.isEmpty()) {
                    _viewEvents.post(SpaceDirectoryViewEvents.Dismiss)
                } else {
                    // For example, stack [A, B] pops to [A] and reloads A. A further back gives []
                    // and reloads spaceId, and one more dismisses.
                    val stack = state.hierarchyStack.dropLast(1)
                    setState { copy(hierarchyStack = stack, currentFilter = "") }
                    load(stack.lastOrNull() ?: state.spaceId)
                }
            }
        }
    }

    private fun handleJoinOrOpen(childInfo: ChildInfo) = withState { state ->
        val roomId = childInfo.roomId
        if (roomId in state.joinedRoomsIds) {
            _viewEvents.post(SpaceDirectoryViewEvents.NavigateToRoom(roomId))
            return@withState
        }
        // A tap during a running join is ignored; after a Fail, a tap starts the join again.
        if (state.changeMembershipStates[roomId] is Loading) return@withState
        setState { copy(changeMembershipStates = changeMembershipStates + (roomId to Loading())) }
        viewModelScope.launch {
            try {
                session.roomService().joinRoom(roomId)
                // Success also marks the room joined, so its button reads view and the next tap
                // opens it.
                setState { copy(changeMembershipStates = changeMembershipStates + (roomId to Success(Unit)), joinedRoomsIds = joinedRoomsIds + roomId) }
            } catch (failure: Throwable) {
                setState { copy(changeMembershipStates = changeMembershipStates + (roomId to Fail(failure))) }
            }
        }
    }
}

/**
 * Compared with each hierarchy room's roomType to mark a child as a space.
 */
private const val ROOM_TYPE_SPACE = "m.space"
