/*
 * Binds a font-scale section header: each time Epoxy binds a holder, the model copies sectionName
 * into the row's only TextView, which the holder finds by id.
 */
package app.epoxy.items

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The title of a section of the font scale settings.
 */
abstract class FontScaleSectionItemModelBase : VectorEpoxyModel<FontScaleSectionItemModelBase.FontScaleSectionItemHolder>(R.layout.item_font_scale_section) {

    /**
     * Must be set before the model is bound, because reading a lateinit property that was never
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var sectionName: String

    override fun bind(holder: FontScaleSectionItemHolder) {
        super.bind(holder)
        holder.textView.text = sectionName
    }

    class FontScaleSectionItemHolder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.font_scale_section_name)
    }
}
