package im.vector.app.features.reactions

import app.di3.FontProvider
import app.epoxy.items.NoResultItem
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider

/**
 * Lists the emoji found by the reaction picker's search, drawn with the emoji font when one is loaded, the searched text
 * in bold in their names; a tapped one goes to [listener]. A search that found nothing says so.
 */
class EmojiSearchResultController(
        private val stringProvider: StringProvider,
        private val fontProvider: FontProvider
) : TypedEpoxyController<EmojiSearchResultViewState>() {

    var listener: ((String) -> Unit)? = null

    override fun buildModels(data: EmojiSearchResultViewState?) {
        val results = data?.results ?: return
        val host = this
        if (results.isEmpty() && data.query.isNotEmpty()) {
            NoResultItem()
                    .textId("no_result")
                    .setText(stringProvider.getString(R.string.no_result_placeholder))
                    .addTo(this)
        }
        results.forEach { emojiItem ->
            EmojiSearchResultItem_()
                    .id(emojiItem.name)
                    .emojiItem(emojiItem)
                    .currentQuery(data.query)
                    .emojiTypeFace(fontProvider.typeface)
                    .onClickListener { host.listener?.invoke(emojiItem.unicode) }
                    .addTo(this)
        }
    }
}
