package im.vector.app.features.autocomplete.emoji

import app.di3.FontProvider
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.features.reactions.data.EmojiItem
import javax.inject.Inject

/**
 * The rows of the emojis offered, drawn with the emoji typeface once one is loaded; past [MAX] of them, a last row
 * tells that more match. A tap hands the emoji to [listener].
 */
class AutocompleteEmojiController @Inject constructor(
        private val fontProvider: FontProvider
) : TypedEpoxyController<List<EmojiItem>>() {

    var listener: ((EmojiItem) -> Unit)? = null

    override fun buildModels(data: List<EmojiItem>?) {
        val emojis = data ?: return
        emojis.take(MAX).forEach { emojiItem ->
            AutocompleteEmojiItem_()
                    .id(emojiItem.name)
                    .emojiItem(emojiItem)
                    .emojiTypeFace(fontProvider.typeface)
                    .onClickListener { listener?.invoke(emojiItem) }
                    .addTo(this)
        }
        if (emojis.size > MAX) {
            AutocompleteMoreResultItem_()
                    .id("more_result")
                    .addTo(this)
        }
    }

    companion object {
        const val MAX = 15
    }
}
