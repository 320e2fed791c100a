/*
 * Feeds the notification settings page. The room's summary and encryption flag are read once at
 * creation, and the notification state follows the room's push rule stream. A picked state is sent
 * through the room's notification service. The update's progress and failure live in
 * updatingStatus, apart from notificationState, so the shown choice changes only when the rule
 * stream emits again.
 */
package im.vector.app.features.roomprofile.notifications

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import androidx.lifecycle.asFlow
import app.notifications.RoomPushRule
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.pushrules.RuleSetKey
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState

/**
 * Shows the room's notification state as the room's push rule service reads it from the session's store (a muting
 * override rule, else the room's own rule), and sets the state the user picks through it: the page shows the
 * picked state once the server's rules, synced back, hold it.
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
        override fun create(viewModelContext: ViewModelContext, state: RoomNotificationSettingsViewState): RoomNotificationSettingsViewModel {
            // The cast holds only for a view model created from a fragment; any other context
            // makes it throw.
            val fragment: RoomNotificationSettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }

    private val room = session.getRoom(initialState.roomId)

    /**
     * With no room for the id, the summary keeps its initial value, isEncrypted is false and no
     * rules are collected, so the state stays at its ALL_MESSAGES default.
     */
    init {
        setState {
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    isEncrypted = room?.cryptoService()?.isEncrypted() == true
            )
        }
        room?.notificationService()?.getNotificationStateLiveData()?.asFlow()?.let { rules ->
            viewModelScope.launch { rules.collect { setState { copy(notificationState = notificationState(it)) } } }
        }
    }

    override fun handle(action: RoomNotificationSettingsAction) {
        when (action) {
            is RoomNotificationSettingsAction.SelectNotificationState -> select(action.notificationState)
        }
    }

    private fun select(notificationState: RoomNotificationState) {
        // A missing room drops the pick without touching updatingStatus.
        val room = room ?: return
        setState { copy(updatingStatus = Loading()) }
        viewModelScope.launch {
            try {
                room.notificationService().setRoomNotificationState(notificationState)
                setState { copy(updatingStatus = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(updatingStatus = Fail(failure)) }
            }
        }
    }

    /**
     * Checks the cases in order. No rule means all messages. An override rule mutes only when it
     * holds dont_notify. A room rule with dont_notify means mentions only, and a sound tweak makes
     * it noisy. For example, a room rule with actions notify and {set_tweak: sound} gives
     * ALL_MESSAGES_NOISY, and an override rule holding only notify gives ALL_MESSAGES.
     */
    private fun notificationState(rule: RoomPushRule?): RoomNotificationState {
        val actions = rule?.rule?.actions.orEmpty()
        return when {
            rule == null -> RoomNotificationState.ALL_MESSAGES
            rule.kind == RuleSetKey.OVERRIDE -> if ("dont_notify" in actions) RoomNotificationState.MUTE else RoomNotificationState.ALL_MESSAGES
            "dont_notify" in actions -> RoomNotificationState.MENTIONS_ONLY
            actions.any { it is Map<*, *> && it["set_tweak"] == "sound" } -> RoomNotificationState.ALL_MESSAGES_NOISY
            else -> RoomNotificationState.ALL_MESSAGES
        }
    }
}
