/*
 * Turns the room developer tools' actions into state changes and outcome events. Browsing puts the
 * room's sorted state events into the state. Opening one, or the send form, puts a SendEventDraft
 * there, which the field-change actions then update one field at a time. A send checks the draft,
 * parses its content as JSON and sends from viewModelScope while sendRequest moves through Loading
 * to Success or Fail. Errors reach the screen as alerts, a successful send as a snack plus a
 * return to Root, and back on Root as Dismiss.
 */
package im.vector.app.features.devtools

import app.errors.ErrorDescriber
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.fenlavel.chat.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * The room developer tools: lists the room's state events and sends events written by hand.
 */
class RoomDevToolViewModel @AssistedInject constructor(
        @Assisted initialState: RoomDevToolViewState,
        private val errorFormatter: ErrorDescriber,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<RoomDevToolViewState, RoomDevToolAction, RoomDevToolViewEvents>(initialState) {

    /**
     * Dagger supplies the injected constructor parameters; the caller passes only the initial
     * state.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<RoomDevToolViewModel, RoomDevToolViewState> {
        override fun create(initialState: RoomDevToolViewState): RoomDevToolViewModel
    }

    /**
     * Lets Mavericks build this view model through the factory returned by
     * hiltMavericksViewModelFactory.
     */
    companion object : MavericksViewModelFactory<RoomDevToolViewModel, RoomDevToolViewState> by hiltMavericksViewModelFactory()

    /**
     * Looked up once from the initial room id and may be null. The state list then shows nothing,
     * and any send fails with the no-room message.
     */
    private val room = session.getRoom(initialState.roomId)

    /**
     * Shared by contentToJson, to print content, and by handleSendEvent, to parse the typed draft
     * back into a map.
     */
    private val contentAdapter = Moshi.Builder().build()
            .adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    override fun handle(action: RoomDevToolAction) {
        when (action) {
            RoomDevToolAction.ExploreRoomState -> setState {
                // Sorted by type, then state key. Example: (b, "k"), (a, "z"), (b, null) become
                // (a, "z"), (b, null), (b, "k"), since compareBy puts null first.
                copy(
                        displayMode = RoomDevToolViewState.Mode.StateEventList,
                        stateEvents = room?.stateService()?.getStateEvents(emptySet()).orEmpty().sortedWith(compareBy({ it.type }, { it.stateKey }))
                )
            }
            is RoomDevToolAction.EditStateEvent -> setState {
                // A null state key becomes an empty string and the content is written as indented
                // JSON; any earlier send result is cleared.
                copy(
                        displayMode = RoomDevToolViewState.Mode.EditEventContent,
                        sendEventDraft = RoomDevToolViewState.SendEventDraft(action.event.type, action.event.stateKey.orEmpty(), contentToJson(action.event.content)),
                        sendRequest = Uninitialized
                )
            }
            is RoomDevToolAction.ShowSendForm -> setState {
                // Starts from an empty draft, so nothing typed in an earlier form carries over.
                copy(displayMode = RoomDevToolViewState.Mode.SendEventForm(action.isState), sendEventDraft = RoomDevToolViewState.SendEventDraft(), sendRequest = Uninitialized)
            }
            RoomDevToolAction.OnBackPressed -> handleBack()
            is RoomDevToolAction.CustomEventTypeChange -> setState { copy(sendEventDraft = sendEventDraft?.copy(type = action.type)) }
            is RoomDevToolAction.CustomEventStateKeyChange -> setState { copy(sendEventDraft = sendEventDraft?.copy(stateKey = action.stateKey)) }
            is RoomDevToolAction.CustomEventContentChange -> setState { copy(sendEventDraft = sendEventDraft?.copy(content = action.content)) }
            is RoomDevToolAction.SendCustomEvent -> handleSendEvent(action.isStateEvent)
        }
    }

    private fun handleBack() = withState { state ->
        if (state.displayMode == RoomDevToolViewState.Mode.Root) {
            _viewEvents.post(RoomDevToolViewEvents.Dismiss)
        } else {
            // Every non-root page goes straight back to Root and discards the draft.
            setState { copy(displayMode = RoomDevToolViewState.Mode.Root, sendEventDraft = null, sendRequest = Uninitialized) }
        }
    }

    /** Pretty JSON of an event's content, as the state list shows it. */
    fun contentToJson(content: Map<String, Any>?): String = contentAdapter.indent("  ").toJson(content.orEmpty())

    /**
     * Works on the draft as it is now; edits made while the send runs don't change what is sent.
     */
    private fun handleSendEvent(isStateEvent: Boolean) = withState { state ->
        val draft = state.sendEventDraft ?: return@withState
        val type = draft.type
        // A null, empty or blank type stops here with an alert.
        if (type.isNullOrBlank()) {
            _viewEvents.post(RoomDevToolViewEvents.ShowAlertMessage(stringProvider.getString(R.string.dev_tools_error_no_message_type)))
            return@withState
        }
        // A parse failure becomes null, so both it and a null result get the malformed-event alert
        // below.
        val content = try {
            contentAdapter.fromJson(draft.content.orEmpty())
        } catch (failure: Exception) {
            null
        }
        if (content == null) {
            _viewEvents.post(RoomDevToolViewEvents.ShowAlertMessage(stringProvider.getString(R.string.dev_tools_error_malformed_event)))
            return@withState
        }
        setState { copy(sendRequest = Loading()) }
        viewModelScope.launch {
            try {
                // Thrown inside the try so a missing room is reported like any other send failure.
                val room = room ?: throw IllegalStateException(stringProvider.getString(R.string.dev_tools_error_no_room))
                if (isStateEvent) {
                    // A null state key is sent as an empty string.
                    room.stateService().sendStateEvent(type, draft.stateKey.orEmpty(), content)
                } else {
                    room.sendService().sendEvent(type, content)
                }
                // On success the tools return to Root and the draft is dropped before the snack is
                // posted.
                setState { copy(sendRequest = Success(Unit), displayMode = RoomDevToolViewState.Mode.Root, sendEventDraft = null) }
                _viewEvents.post(RoomDevToolViewEvents.ShowSnackMessage(stringProvider.getString(R.string.dev_tools_success_event)))
            } catch (failure: Throwable) {
                setState { copy(sendRequest = Fail(failure)) }
                _viewEvents.post(RoomDevToolViewEvents.ShowAlertMessage(errorFormatter.describe(failure)))
            }
        }
    }
}
