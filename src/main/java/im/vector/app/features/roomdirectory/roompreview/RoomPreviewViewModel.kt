/*
 * Joins the previewed room and reports its progress through roomJoinState, which the fragment
 * draws. init marks a room the user already belongs to as joined, so the fragment opens it
 * straight away. Join moves the state to joining, asks the session to join through the state's
 * servers, waits until the session can find the room, and then sets joined. Any failure is kept in
 * FailedJoining for the fragment to describe.
 */
package im.vector.app.features.roomdirectory.roompreview

import app.membership.JoinState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Joins the previewed room through its servers; a room the user is already in counts as joined.
 */
class RoomPreviewViewModel(
        initialState: RoomPreviewViewState,
        private val analyticsTracker: AnalyticsTracker,
        private val session: Session
) : VectorViewModel<RoomPreviewViewState, RoomPreviewAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomPreviewViewModel, RoomPreviewViewState> {
        override fun create(initialState: RoomPreviewViewState): RoomPreviewViewModel
    }

    /**
     * Mavericks creates the view model through this companion, which takes it from Hilt's Factory
     * with the initial state built from the fragment's arguments.
     */
    companion object : MavericksViewModelFactory<RoomPreviewViewModel, RoomPreviewViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Only a summary whose membership is JOIN counts; a missing summary or any other
         * membership leaves the state idle.
         */
        if (session.roomService().getRoomSummary(initialState.roomId)?.membership == Membership.JOIN) {
            setState { copy(roomJoinState = JoinState.JoinedState) }
        }
    }

    override fun handle(action: RoomPreviewAction) {
        when (action) {
            RoomPreviewAction.Join -> joinRoom()
        }
    }

    private fun joinRoom() = withState { state ->
        if (state.roomJoinState.isPending || state.roomJoinState == JoinState.JoinedState) return@withState
        // Joining is set before the request starts, so the fragment disables the button and shows
        // the waiting view.
        setState { copy(roomJoinState = JoinState.JoiningState) }
        viewModelScope.launch {
            try {
                session.roomService().joinRoom(state.roomId, viaServers = state.homeServers)
                // The room screen looks the room up in the store: wait for the sync to bring it there.
                withContext(Dispatchers.IO) { while (session.getRoom(state.roomId) == null) delay(100) }
                // Joined is set only once the room can be found, because the fragment opens the
                // room as soon as it sees this state.
                setState { copy(roomJoinState = JoinState.JoinedState) }
            } catch (failure: Throwable) {
                // Any throwable from the join or the wait is stored, and the fragment turns it
                // into the error text.
                setState { copy(roomJoinState = JoinState.FailedJoining(failure)) }
            }
        }
    }
}
