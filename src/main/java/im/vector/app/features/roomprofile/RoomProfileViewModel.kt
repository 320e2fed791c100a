/*
 * Loads the room's summary once, when created, and handles the fragment's two actions: leaving the
 * room and building a launcher shortcut. Their results reach the fragment only as one-off view
 * events, posted from viewModelScope coroutines.
 */
package im.vector.app.features.roomprofile

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.home.ShortcutCreator
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Shows the room's summary, leaves the room, and makes the room's launcher shortcut.
 */
class RoomProfileViewModel(
        initialState: RoomProfileViewState,
        private val stringProvider: StringProvider,
        private val shortcutCreator: ShortcutCreator,
        private val session: Session,
        private val analyticsTracker: AnalyticsTracker
) : VectorViewModel<RoomProfileViewState, RoomProfileAction, RoomProfileViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomProfileViewModel, RoomProfileViewState> {
        override fun create(initialState: RoomProfileViewState): RoomProfileViewModel
    }

    /**
     * Lets Mavericks' fragmentViewModel build this view model through
     * hiltMavericksViewModelFactory, with Factory taking the initial state.
     */
    companion object : MavericksViewModelFactory<RoomProfileViewModel, RoomProfileViewState> by hiltMavericksViewModelFactory()

    init {
        val roomSummary = session.roomService().getRoomSummary(initialState.roomId)
        /**
         * An unknown room id gives Fail rather than Uninitialized, so roomSummary() stays null.
         */
        setState { copy(roomSummary = roomSummary?.let { Success(it) } ?: Fail(IllegalStateException("Unknown room $roomId"))) }
    }

    override fun handle(action: RoomProfileAction) {
        when (action) {
            RoomProfileAction.LeaveRoom -> leaveRoom()
            RoomProfileAction.CreateShortcut -> createShortcut()
        }
    }

    /**
     * Loading is posted before the call, and then exactly one of Left or Failure follows.
     */
    private fun leaveRoom() = withState { state ->
        _viewEvents.post(RoomProfileViewEvents.Loading(stringProvider.getString(R.string.room_profile_leaving_room)))
        viewModelScope.launch {
            try {
                session.roomService().leaveRoom(state.roomId)
                _viewEvents.post(RoomProfileViewEvents.Left)
            } catch (failure: Throwable) {
                _viewEvents.post(RoomProfileViewEvents.Failure(failure))
            }
        }
    }

    private fun createShortcut() = withState { state ->
        val roomSummary = state.roomSummary() ?: return@withState
        viewModelScope.launch {
            _viewEvents.post(RoomProfileViewEvents.OnShortcutReady(shortcutCreator.create(roomSummary)))
        }
    }
}
