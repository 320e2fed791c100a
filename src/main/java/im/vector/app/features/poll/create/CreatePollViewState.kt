package im.vector.app.features.poll.create

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.room.model.message.PollType

/**
 * The poll being written: its question, its options (two at least, up to [MAX_OPTIONS_COUNT]) and its type.
 */
data class CreatePollViewState(
        val roomId: String,
        val question: String = "",
        val options: List<String> = List(MIN_OPTIONS_COUNT) { "" },
        val pollType: PollType = PollType.DISCLOSED
) : MavericksState {

    constructor(args: CreatePollArgs) : this(roomId = args.roomId)

    /** A question and at least two options that are not blank. */
    val canCreatePoll: Boolean
        get() = question.isNotBlank() && options.count { it.isNotBlank() } >= MIN_OPTIONS_COUNT

    val canAddMoreOptions: Boolean
        get() = options.size < MAX_OPTIONS_COUNT

    companion object {
        const val MIN_OPTIONS_COUNT = 2
        const val MAX_OPTIONS_COUNT = 20
    }
}
