/*
 * Writes a section title into one text view, from a string or a string resource.
 */
package im.vector.app.features.discovery

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The title of a settings section: [title], or the string [titleResId] when no title is given.
 */
@EpoxyModelClass
abstract class SettingsSectionTitleItem : VectorEpoxyModel<SettingsSectionTitleItem.Holder>(R.layout.item_settings_section_title) {

    @EpoxyAttribute var title: String? = null

    @EpoxyAttribute var titleResId: Int? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Neither set: the text is cleared to null.
        holder.textView.text = title ?: titleResId?.let { holder.view.context.getString(it) }
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.settings_section_title_text)
    }
}
