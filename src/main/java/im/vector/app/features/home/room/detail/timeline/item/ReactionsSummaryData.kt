package im.vector.app.features.home.room.detail.timeline.item

/**
 * The reactions under a message, and whether all of them are shown or only the first few.
 */
data class ReactionsSummaryData(
        val reactions: List<ReactionInfoData>? = null,
        val showAll: Boolean = false
)

/**
 * One reaction [key] (an emoji, or an image's mxc address), how many gave it and whether the user did.
 */
data class ReactionInfoData(
        val key: String,
        val count: Int,
        val addedByMe: Boolean
)
