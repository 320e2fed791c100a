/*
 * Loads what the invite sheet shows and carries out accepting or declining the invitation. init
 * reads the space from the session once, synchronously. It copies the space's summary, its topic
 * text and its joined members other than the user into the state. handle starts the join or the
 * leave in viewModelScope, marking the matching Async as Loading first and as Success or Fail
 * afterwards. A failure is also posted as a ShowError event carrying ErrorDescriber's text.
 * Neither request starts while either one is Loading.
 */
package im.vector.app.features.spaces.invite

import app.errors.ErrorDescriber
import app.membership.roomMemberQueryParams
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
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Sent by the sheet's two buttons. DoJoin accepts the invitation by joining the space, and
 * DoReject declines it by leaving the space.
 */
sealed class SpaceInviteBottomSheetAction : VectorViewModelAction {
    object DoJoin : SpaceInviteBottomSheetAction()
    object DoReject : SpaceInviteBottomSheetAction()
}

/**
 * One-time messages to the sheet, which shows the ShowError text in a toast.
 */
sealed class SpaceInviteBottomSheetEvents : VectorViewEvents {
    data class ShowError(val message: String) : SpaceInviteBottomSheetEvents()
}

/**
 * Reads the space the user is invited to (its summary, topic and the members the session knows), and accepts the
 * invitation (joins) or declines it (leaves).
 */
class SpaceInviteBottomSheetViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceInviteBottomSheetState,
        private val session: Session,
        private val errorFormatter: ErrorDescriber
) : VectorViewModel<SpaceInviteBottomSheetState, SpaceInviteBottomSheetAction, SpaceInviteBottomSheetEvents>(initialState) {

    /**
     * Lets Hilt create the view model with an initial state that is passed in at run time. The
     * companion below relies on it.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceInviteBottomSheetViewModel, SpaceInviteBottomSheetState> {
        override fun create(initialState: SpaceInviteBottomSheetState): SpaceInviteBottomSheetViewModel
    }

    /**
     * Mavericks looks up this companion to build the view model, and the companion hands that work
     * to Hilt through Factory.
     */
    companion object : MavericksViewModelFactory<SpaceInviteBottomSheetViewModel, SpaceInviteBottomSheetState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Null when the session has no such room. In that case the members list stays empty and
         * the topic stays null.
         */
        val space = session.getRoom(initialState.spaceId)
        val members = space?.membershipService()?.getRoomMembers(roomMemberQueryParams {
            // Only joined members, excluding the user, become peopleYouKnow.
            memberships = listOf(Membership.JOIN)
            excludeSelf = true
        }).orEmpty()
        setState {
            // The topic is the topic field of the first topic state event. If the event is missing
            // or the value is not a String, the result is null.
            copy(
                    summary = session.roomService().getRoomSummary(spaceId),
                    topic = space?.stateService()?.getStateEvents(setOf(EVENT_TYPE_TOPIC))?.firstOrNull()?.content?.get("topic") as? String,
                    peopleYouKnow = members.map { MatrixItem.UserItem(it.userId, it.displayName, it.avatarUrl) }
            )
        }
    }

    override fun handle(action: SpaceInviteBottomSheetAction) {
        when (action) {
            // The guard checks both states, so a join and a decline never run at once, and taps
            // made while loading are ignored.
            SpaceInviteBottomSheetAction.DoJoin -> withState { state ->
                if (state.joinActionState is Loading || state.rejectActionState is Loading) return@withState
                setState { copy(joinActionState = Loading()) }
                viewModelScope.launch {
                    // runCatching turns any thrown failure into a Result instead of letting it
                    // leave the coroutine. Only the spaceId of the snapshot read before launch is
                    // used.
                    val result = runCatching { session.roomService().joinRoom(state.spaceId) }
                    // fold maps success to Success(Unit) and a failure to Fail with its cause. The
                    // sheet reads this to stop the spinner or to dismiss.
                    setState { copy(joinActionState = result.fold({ Success(Unit) }, { Fail(it) })) }
                    // Runs only on failure, turning the error into text for the toast.
                    result.exceptionOrNull()?.let { _viewEvents.post(SpaceInviteBottomSheetEvents.ShowError(errorFormatter.describe(it))) }
                }
            }
            // Follows the same steps as DoJoin, but with leaveRoom and rejectActionState. Leaving
            // a room the user is only invited to declines the invitation.
            SpaceInviteBottomSheetAction.DoReject -> withState { state ->
                if (state.joinActionState is Loading || state.rejectActionState is Loading) return@withState
                setState { copy(rejectActionState = Loading()) }
                viewModelScope.launch {
                    val result = runCatching { session.roomService().leaveRoom(state.spaceId) }
                    setState { copy(rejectActionState = result.fold({ Success(Unit) }, { Fail(it) })) }
                    result.exceptionOrNull()?.let { _viewEvents.post(SpaceInviteBottomSheetEvents.ShowError(errorFormatter.describe(it))) }
                }
            }
        }
    }
}

/**
 * The Matrix state event type that holds a room's topic.
 */
private const val EVENT_TYPE_TOPIC = "m.room.topic"
