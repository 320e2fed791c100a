/*
 * An Epoxy model for one search hit. bind shows the emoji in the given typeface, or the default
 * one, and bolds the first case-insensitive match of the query inside the emoji's name. The click
 * listener is set in bind and removed in unbind, so a recycled view never reports a tap for an
 * item it no longer shows.
 */
package im.vector.app.features.reactions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.reactions.data.EmojiItem

/**
 * An emoji found by the reaction picker's search: the emoji and its name, with the searched text in bold.
 */
@EpoxyModelClass
abstract class EmojiSearchResultItem : VectorEpoxyModel<EmojiSearchResultItem.Holder>(R.layout.item_emoji_result) {

    @EpoxyAttribute lateinit var emojiItem: EmojiItem
    /**
     * A null or empty query leaves the name without any bold span.
     */
    @EpoxyAttribute var currentQuery: String? = null
    @EpoxyAttribute var emojiTypeFace: Typeface? = null
    /**
     * DoNotHash keeps the lambda out of equality, so a fresh lambda on every build does not make
     * Epoxy treat the model as changed and rebind it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var onClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> onClickListener?.invoke(view) }
        holder.emojiText.text = emojiItem.unicode
        holder.emojiText.typeface = emojiTypeFace ?: Typeface.DEFAULT
        val name = SpannableString(emojiItem.name)
        val query = currentQuery
        // Only the first match is bolded. For the name "grinning face" and the query "FACE", start
        // is 9 and characters 9 to 13 become bold.
        val start = if (query.isNullOrEmpty()) -1 else emojiItem.name.indexOf(query, ignoreCase = true)
        if (start >= 0) {
            // query is non-null here, because start is -1 whenever the query is null or empty.
            name.setSpan(StyleSpan(Typeface.BOLD), start, start + query!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.emojiNameText.text = name
    }

    override fun unbind(holder: Holder) {
        // Without this, a recycled view would keep invoking the previous item's listener.
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val emojiText by bind<TextView>(R.id.emojiResultEmoji)
        val emojiNameText by bind<TextView>(R.id.emojiResultName)
    }
}
