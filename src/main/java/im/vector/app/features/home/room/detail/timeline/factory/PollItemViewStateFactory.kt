package im.vector.app.features.home.room.detail.timeline.factory

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.item.PollOptionViewState
import javax.inject.Inject

/**
 * Makes the view state of a poll's row (question, options, votes) with the texts of [stringProvider].
 */
class PollItemViewStateFactory @Inject constructor(
        private val stringProvider: StringProvider
) {

    /** The row of a poll: its question, its options and the votes of each. */
    data class PollViewState(val question: String, val votesStatus: String, val optionViewStates: List<PollOptionViewState>)

    /** The state of the poll [pollContent] (a poll start's content) with its [votes] (by voter), [myUserId]'s marked. */
    fun create(pollContent: Map<*, *>, votes: Map<String, String>, myUserId: String): PollViewState {
        val question = ((pollContent["question"] as? Map<*, *>)?.get(TEXT) as? String).orEmpty()
        val options = (pollContent["answers"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapNotNull { answer ->
            val id = answer["id"] as? String ?: return@mapNotNull null
            PollOptionViewState(id, (answer[TEXT] as? String).orEmpty(), votes.values.count { it == id }, votes[myUserId] == id)
        }
        val counted = votes.values.count { vote -> options.any { it.optionId == vote } }
        return PollViewState(question, stringProvider.getQuantityString(R.plurals.poll_total_votes, counted, counted), options)
    }

    private companion object {
        const val TEXT = "org.matrix.msc1767.text"
    }
}
