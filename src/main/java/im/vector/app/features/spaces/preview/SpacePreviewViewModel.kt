/*
 * Builds the preview of a space from what the session already holds, then carries out joining or
 * declining. On creation, it reads the space's summary and topic in one synchronous pass. In the
 * same pass it walks the space-child state events recursively into a tree of ChildInfo, which it
 * stores as Success. AcceptInvite and DismissInvite each set inviteTermination to Loading and call
 * the room service in viewModelScope. Each then records Success or Fail and posts a view event,
 * which the fragment turns into closing the preview or showing an error message.
 */
package im.vector.app.features.spaces.preview

import app.errors.ErrorDescriber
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
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Sent by the fragment's two buttons.
 */
sealed class SpacePreviewViewAction : VectorViewModelAction {
    object AcceptInvite : SpacePreviewViewAction()
    object DismissInvite : SpacePreviewViewAction()
}

/**
 * One-off results for the fragment; JoinFailure carries the error already described as text.
 */
sealed class SpacePreviewViewEvents : VectorViewEvents {
    object Dismiss : SpacePreviewViewEvents()
    object JoinSuccess : SpacePreviewViewEvents()
    data class JoinFailure(val message: String) : SpacePreviewViewEvents()
}

/**
 * Shows what the session knows of a space (its summary, topic and child events, and theirs) and joins it, or
 * declines the invitation to it.
 */
class SpacePreviewViewModel @AssistedInject constructor(
        @Assisted initialState: SpacePreviewState,
        private val errorFormatter: ErrorDescriber,
        private val session: Session
) : VectorViewModel<SpacePreviewState, SpacePreviewViewAction, SpacePreviewViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpacePreviewViewModel, SpacePreviewState> {
        override fun create(initialState: SpacePreviewState): SpacePreviewViewModel
    }

    /**
     * Lets Mavericks create this view model through the assisted Factory above.
     */
    companion object : MavericksViewModelFactory<SpacePreviewViewModel, SpacePreviewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Null when the session doesn't know the id; the state then keeps null fields and NONE
         * membership, while the topic and children are still looked up by the id.
         */
        val summary = session.roomService().getRoomSummary(initialState.idOrAlias)
        /**
         * The display name is preferred over the plain name. The space itself starts the seen set,
         * so a child event that points back at it is not followed.
         */
        setState {
            copy(
                    name = summary?.displayName ?: summary?.name,
                    topic = topicOf(idOrAlias),
                    avatarUrl = summary?.avatarUrl,
                    memberCount = summary?.memberCount,
                    membership = summary?.membership ?: Membership.NONE,
                    childInfoList = Success(childrenOf(idOrAlias, setOf(idOrAlias)))
            )
        }
    }

    /**
     * Takes the first topic event, whose content 'topic' must be a String; any other value, or a
     * missing room, gives null.
     */
    private fun topicOf(roomId: String): String? =
            session.getRoom(roomId)?.stateService()?.getStateEvents(setOf(EVENT_TYPE_TOPIC))?.firstOrNull()?.content?.get("topic") as? String

    /** The children that the space's child events name (those with a "via"), each with its own; [seen] stops a loop. */
    private fun childrenOf(spaceId: String, seen: Set<String>): List<ChildInfo> {
        // No room, or no child events, gives an empty list.
        val events = session.getRoom(spaceId)?.stateService()?.getStateEvents(setOf(EVENT_TYPE_SPACE_CHILD)).orEmpty()
        // An event counts only if it has a state key, its content has 'via', and its id is not
        // already on the path from the top; otherwise mapNotNull drops it. Example: space A holds
        // B, which holds A again. Inside B the seen set grows from {A} to {A, B}, so B's child A
        // is skipped. seen holds only ancestors, so a room listed under two sibling sub-spaces
        // appears under both.
        return events.mapNotNull { event ->
            val roomId = event.stateKey?.takeIf { event.content?.get("via") != null && it !in seen } ?: return@mapNotNull null
            val summary = session.roomService().getRoomSummary(roomId)
            // Only a summary whose room type is 'm.space' marks a space; a room with no summary
            // counts as a plain room with no name, avatar or count.
            val isSpace = summary?.roomType == ROOM_TYPE_SPACE
            ChildInfo(
                    roomId = roomId,
                    name = summary?.displayName ?: summary?.name,
                    topic = topicOf(roomId),
                    avatarUrl = summary?.avatarUrl,
                    memberCount = summary?.memberCount,
                    isSpace = isSpace,
                    children = if (isSpace) childrenOf(roomId, seen + roomId) else emptyList()
            )
        }
    }

    override fun handle(action: SpacePreviewViewAction) {
        when (action) {
            SpacePreviewViewAction.AcceptInvite -> handleAccept()
            SpacePreviewViewAction.DismissInvite -> handleDismiss()
        }
    }

    /**
     * A second tap while Loading returns at once, so only one join runs.
     */
    private fun handleAccept() = withState { state ->
        if (state.inviteTermination is Loading) return@withState
        // Set before launching, so the buttons disable and the fragment shows the loader straight
        // away.
        setState { copy(inviteTermination = Loading()) }
        viewModelScope.launch {
            try {
                // Suspends until the join finishes; any Throwable it throws lands in the catch
                // below.
                session.roomService().joinRoom(state.idOrAlias)
                setState { copy(inviteTermination = Success(Unit)) }
                // Posted after the state update, so Success is recorded before the fragment asks
                // the activity to close.
                _viewEvents.post(SpacePreviewViewEvents.JoinSuccess)
            } catch (failure: Throwable) {
                setState { copy(inviteTermination = Fail(failure)) }
                // The injected ErrorDescriber turns the failure into the message that is shown.
                _viewEvents.post(SpacePreviewViewEvents.JoinFailure(errorFormatter.describe(failure)))
            }
        }
    }

    /** Declines the invitation when there is one, then closes. */
    private fun handleDismiss() = withState { state ->
        if (state.membership != Membership.INVITE) {
            // Without an invitation there is nothing to leave, so the preview just closes.
            _viewEvents.post(SpacePreviewViewEvents.Dismiss)
            return@withState
        }
        // Marks the decline as running, so the buttons disable and the loader shows.
        setState { copy(inviteTermination = Loading()) }
        viewModelScope.launch {
            try {
                // Declines by leaving the room that the user is invited to.
                session.roomService().leaveRoom(state.idOrAlias)
                setState { copy(inviteTermination = Success(Unit)) }
                _viewEvents.post(SpacePreviewViewEvents.Dismiss)
            } catch (failure: Throwable) {
                setState { copy(inviteTermination = Fail(failure)) }
                // A failed decline posts the same JoinFailure event as a failed join, so the
                // fragment shows its message.
                _viewEvents.post(SpacePreviewViewEvents.JoinFailure(errorFormatter.describe(failure)))
            }
        }
    }
}

/**
 * Matrix names read above: the room topic event, a space's child event, and 'm.space', the room
 * type that marks a space.
 */
private const val EVENT_TYPE_TOPIC = "m.room.topic"
private const val EVENT_TYPE_SPACE_CHILD = "m.space.child"
private const val ROOM_TYPE_SPACE = "m.space"
