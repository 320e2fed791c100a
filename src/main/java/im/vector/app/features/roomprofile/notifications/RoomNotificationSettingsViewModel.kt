package im.vector.app.features.roomprofile.notifications

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState

/**
 * Reads the room's notification state from the account's push rules (a muting override rule, else the room's own
 * rule) and sets the state the user picks through the room's push rule service.
 */
class RoomNotificationSettingsViewModel(
        initialState: RoomNotificationSettingsViewState,
        private val session: Session
) : VectorViewModel<RoomNotificationSettingsViewState, RoomNotificationSettingsAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomNotificationSettingsViewModel, RoomNotificationSettingsViewState> {
        override fun create(initialState: RoomNotificationSettingsViewState): RoomNotificationSettingsViewModel
    }

    // The fragment holds the factory its injector gives it.
    companion object : MavericksViewModelFactory<RoomNotificationSettingsViewModel, RoomNotificationSettingsViewState> {
        private const val ACCOUNT_DATA_PUSH_RULES = "m.push_rules"

        override fun create(viewModelContext: ViewModelContext, state: RoomNotificationSettingsViewState): RoomNotificationSettingsViewModel {
            val fragment: RoomNotificationSettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }

    private val room = session.getRoom(initialState.roomId)

    init {
        setState {
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    isEncrypted = room?.cryptoService()?.isEncrypted() == true,
                    notificationState = readNotificationState(roomId)
            )
        }
    }

    override fun handle(action: RoomNotificationSettingsAction) {
        when (action) {
            is RoomNotificationSettingsAction.SelectNotificationState -> select(action.notificationState)
        }
    }

    private fun select(notificationState: RoomNotificationState) {
        val room = room ?: return
        setState { copy(updatingStatus = Loading()) }
        viewModelScope.launch {
            try {
                room.notificationService().setRoomNotificationState(notificationState)
                setState { copy(notificationState = notificationState, updatingStatus = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(updatingStatus = Fail(failure)) }
            }
        }
    }

    private fun readNotificationState(roomId: String): RoomNotificationState {
        val global = session.accountDataService().getUserAccountDataEvents(setOf(ACCOUNT_DATA_PUSH_RULES))
                .firstOrNull()?.content?.get("global") as? Map<*, *>
        fun rule(kind: String) = (global?.get(kind) as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .firstOrNull { it["rule_id"] == roomId && it["enabled"] != false }
        fun Map<*, *>.actions() = (this["actions"] as? List<*>).orEmpty()
        if (rule("override")?.actions()?.contains("dont_notify") == true) return RoomNotificationState.MUTE
        val roomRule = rule("room") ?: return RoomNotificationState.ALL_MESSAGES
        return when {
            roomRule.actions().contains("dont_notify") -> RoomNotificationState.MENTIONS_ONLY
            roomRule.actions().any { it is Map<*, *> && it["set_tweak"] == "sound" } -> RoomNotificationState.ALL_MESSAGES_NOISY
            else -> RoomNotificationState.ALL_MESSAGES
        }
    }
}
