package im.vector.app.features.reactions

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.reactions.data.EmojiItem

/**
 * The text searched in the reaction picker and the emoji found.
 */
data class EmojiSearchResultViewState(
        val query: String = "",
        val results: List<EmojiItem> = emptyList()
) : MavericksState
