/*
 * An Epoxy row for one language: a title line, an optional subtitle line and an optional click
 * callback on the whole row.
 */
package im.vector.app.features.settings.locale

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A language to choose: its name, in itself and in the current language.
 */
@EpoxyModelClass
abstract class LocaleItem : VectorEpoxyModel<LocaleItem.Holder>(R.layout.item_locale) {

    @EpoxyAttribute var title: String? = null

    @EpoxyAttribute var subtitle: String? = null

    /**
     * Left out of the model's hash, so a fresh lambda on each rebuild does not count as a change
     * of the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The callback is read at click time, so a row with no callback, such as the
        // current-language row, ignores taps.
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
        holder.titleView.text = title
        holder.subtitleView.text = subtitle
        // A null or empty subtitle hides its view, so the title stands alone, as on the error row.
        holder.subtitleView.isVisible = !subtitle.isNullOrEmpty()
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.localeTitle)
        val subtitleView by bind<TextView>(R.id.localeSubtitle)
    }
}
