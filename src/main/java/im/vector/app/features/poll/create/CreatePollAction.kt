/*
 * The user's inputs on the poll creation screen: edits to the question, edits and removals of an
 * option by its index, adding an option, choosing the poll type, and the request to create the
 * poll.
 */
package im.vector.app.features.poll.create

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.model.message.PollType

sealed interface CreatePollAction : VectorViewModelAction {
    data class OnQuestionChanged(val question: String) : CreatePollAction
    data class OnOptionChanged(val index: Int, val option: String) : CreatePollAction
    data class OnDeleteOption(val index: Int) : CreatePollAction
    object OnAddOption : CreatePollAction
    data class OnPollTypeChanged(val pollType: PollType) : CreatePollAction
    object OnCreatePoll : CreatePollAction
}
