package im.vector.app.features.autocomplete.emoji

import android.content.Context
import im.vector.app.features.reactions.data.EmojiDataSource
import javax.inject.Inject

/**
 * Lists in [controller] the emojis whose name or keywords match what is typed after the ":", or the quick reactions
 * while nothing is typed, from the same [EmojiDataSource] as the composer's completion.
 */
class AutocompleteEmojiPresenter @Inject constructor(
        context: Context,
        private val emojiDataSource: EmojiDataSource,
        val controller: AutocompleteEmojiController
) {

    /**
     * A null query clears the list.
     */
    fun onQuery(query: CharSequence?) {
        controller.setData(
                when {
                    query == null -> emptyList()
                    query.isBlank() -> emojiDataSource.getQuickReactions()
                    else -> emojiDataSource.filterWith(query.toString())
                }
        )
    }
}
