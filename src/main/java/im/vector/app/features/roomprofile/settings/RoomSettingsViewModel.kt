/*
 * Holds the room settings screen's state. At start it reads the room's name, topic and history
 * visibility state events into the current values. The user's edits go into the new* fields
 * through handle. Save sends only the values that differ from the current ones, plus any picked
 * avatar. While sending, updateState is Loading. On success the sent values become the current
 * ones and the edits are cleared. On a thrown failure updateState becomes Fail and the edits stay,
 * so the user can save again.
 */
package im.vector.app.features.roomprofile.settings

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Reads the room's name, topic and history visibility from its state, and sends the changed ones.
 */
class RoomSettingsViewModel(
        initialState: RoomSettingsViewState,
        private val vectorPreferences: VectorPreferences,
        private val session: Session
) : VectorViewModel<RoomSettingsViewState, RoomSettingsAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomSettingsViewModel, RoomSettingsViewState> {
        override fun create(initialState: RoomSettingsViewState): RoomSettingsViewModel
    }

    companion object : MavericksViewModelFactory<RoomSettingsViewModel, RoomSettingsViewState> by hiltMavericksViewModelFactory() {
        private const val EVENT_TYPE_NAME = "m.room.name"
        private const val EVENT_TYPE_TOPIC = "m.room.topic"
        private const val EVENT_TYPE_HISTORY_VISIBILITY = "m.room.history_visibility"
    }

    private val room = session.getRoom(initialState.roomId)

    init {
        // Only state events with a null or empty state key count. If the room is unknown or has no
        // such events, contents is an empty map and the fields below fall back to empty strings or
        // null.
        val contents = room?.stateService()?.getStateEvents(setOf(EVENT_TYPE_NAME, EVENT_TYPE_TOPIC, EVENT_TYPE_HISTORY_VISIBILITY))
                ?.filter { it.stateKey.isNullOrEmpty() }
                ?.associate { it.type to it.content.orEmpty() }
                .orEmpty()
        setState {
            // The room's summary is wrapped in Success only when the room gives one; otherwise the
            // previous value stays. A content value that is not a String, such as a number under
            // "name", reads as empty.
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    currentName = contents[EVENT_TYPE_NAME]?.get("name") as? String ?: "",
                    currentTopic = contents[EVENT_TYPE_TOPIC]?.get("topic") as? String ?: "",
                    historyVisibility = contents[EVENT_TYPE_HISTORY_VISIBILITY]?.get("history_visibility") as? String
            )
        }
    }

    override fun handle(action: RoomSettingsAction) {
        when (action) {
            is RoomSettingsAction.SetRoomName -> setState { copy(newName = action.newName) }
            is RoomSettingsAction.SetRoomTopic -> setState { copy(newTopic = action.newTopic) }
            is RoomSettingsAction.SetRoomHistoryVisibility -> setState { copy(newHistoryVisibility = action.newHistoryVisibility) }
            is RoomSettingsAction.SetAvatarAction -> setState { copy(avatarUri = action.avatarUri) }
            RoomSettingsAction.Save -> save()
        }
    }

    private fun save() = withState { state ->
        val room = room ?: return@withState
        // An edit equal to the current value counts as no change. With currentName "Lobby" and
        // newName "Lobby", name is null and no name event is sent.
        val name = state.newName?.takeIf { it != state.currentName }
        val topic = state.newTopic?.takeIf { it != state.currentTopic }
        val historyVisibility = state.newHistoryVisibility?.takeIf { it != state.historyVisibility }
        val avatarUri = state.avatarUri
        // When nothing changed, no Loading state is set and no request is made.
        if (name == null && topic == null && historyVisibility == null && avatarUri == null) return@withState
        setState { copy(updateState = Loading()) }
        viewModelScope.launch {
            try {
                // The sends run one after another. If one throws, the later ones are skipped,
                // nothing already sent is reverted, and the state keeps every edit while showing
                // Fail.
                if (avatarUri != null) room.stateService().updateAvatar(avatarUri, "avatar")
                if (name != null) room.stateService().sendStateEvent(EVENT_TYPE_NAME, "", mapOf("name" to name))
                if (topic != null) room.stateService().sendStateEvent(EVENT_TYPE_TOPIC, "", mapOf("topic" to topic))
                if (historyVisibility != null) {
                    room.stateService().sendStateEvent(EVENT_TYPE_HISTORY_VISIBILITY, "", mapOf("history_visibility" to historyVisibility))
                }
                setState {
                    // Values that were not sent keep their current ones through the elvis
                    // fallbacks. Every edit field, avatarUri included, is cleared, so hasChanges
                    // becomes false.
                    copy(currentName = name ?: currentName, currentTopic = topic ?: currentTopic, newName = null, newTopic = null,
                            historyVisibility = historyVisibility ?: this.historyVisibility, newHistoryVisibility = null, avatarUri = null, updateState = Success(Unit))
                }
            } catch (failure: Throwable) {
                setState { copy(updateState = Fail(failure)) }
            }
        }
    }
}
