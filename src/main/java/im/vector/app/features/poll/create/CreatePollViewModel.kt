/*
 * Every action but OnCreatePoll only copies the state with one field changed. OnCreatePoll checks
 * the state, sends the poll through the room's send service and reports the outcome as a view
 * event.
 */
package im.vector.app.features.poll.create

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import org.gallarel.android.sdk.api.session.Session

/**
 * Writes a poll and starts it in the room.
 */
class CreatePollViewModel @AssistedInject constructor(
        @Assisted initialState: CreatePollViewState,
        private val session: Session
) : VectorViewModel<CreatePollViewState, CreatePollAction, CreatePollViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<CreatePollViewModel, CreatePollViewState> {
        override fun create(initialState: CreatePollViewState): CreatePollViewModel
    }

    /**
     * Mavericks finds the factory through this companion, which builds the view model with Hilt
     * through Factory.
     */
    companion object : MavericksViewModelFactory<CreatePollViewModel, CreatePollViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: CreatePollAction) {
        when (action) {
            is CreatePollAction.OnQuestionChanged -> setState { copy(question = action.question) }
            is CreatePollAction.OnOptionChanged -> setState {
                // Only the option at that index is replaced; an index outside the list leaves it
                // unchanged.
                copy(options = options.mapIndexed { index, option -> if (index == action.index) action.option else option })
            }
            is CreatePollAction.OnDeleteOption -> setState { copy(options = options.filterIndexed { index, _ -> index != action.index }) }
            // At MAX_OPTIONS_COUNT the state is returned unchanged; otherwise an empty option is
            // appended.
            CreatePollAction.OnAddOption -> setState { if (canAddMoreOptions) copy(options = options + "") else this }
            is CreatePollAction.OnPollTypeChanged -> setState { copy(pollType = action.pollType) }
            CreatePollAction.OnCreatePoll -> handleCreatePoll()
        }
    }

    private fun handleCreatePoll() = withState { state ->
        if (!state.canCreatePoll) {
            _viewEvents.post(CreatePollViewEvents.NotEnoughOptions)
            return@withState
        }
        // If the session has no such room, nothing is sent and no event is posted.
        val room = session.getRoom(state.roomId) ?: return@withState
        // Blank options are dropped and the rest trimmed: [" Pizza ", "", "Soup"] becomes
        // ["Pizza", "Soup"].
        room.sendService().sendPoll(state.pollType, state.question.trim(), state.options.filter { it.isNotBlank() }.map { it.trim() })
        _viewEvents.post(CreatePollViewEvents.Success)
    }
}
