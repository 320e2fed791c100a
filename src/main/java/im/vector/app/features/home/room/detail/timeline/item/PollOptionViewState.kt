package im.vector.app.features.home.room.detail.timeline.item

/** An option of a poll's row: its [optionId], its [optionAnswer], how many voted for it and whether the user did. */
data class PollOptionViewState(
        val optionId: String,
        val optionAnswer: String,
        val voteCount: Int,
        val isSelected: Boolean
)
