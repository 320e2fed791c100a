/*
 * Binds one font-scale choice to a radio button in an Epoxy list. It copies the model's attributes
 * onto the view, then hands later check changes to the list's listener.
 */
package im.vector.app.core.epoxy

import android.widget.RadioButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.features.settings.FontScaleValue
import im.vector.app.features.settings.font.FontScaleCheckedListener

/**
 * One text size to choose, as a radio button with its name.
 */
@EpoxyModelClass
abstract class FontScaleItem : VectorEpoxyModel<FontScaleItem.Holder>(R.layout.item_font_scale) {

    @JvmField @EpoxyAttribute var fontScale: FontScaleValue? = null

    @JvmField @EpoxyAttribute var selected: Boolean = false

    @JvmField @EpoxyAttribute var enabled: Boolean = false

    /**
     * DoNotHash keeps the listener out of the model's equality, so a new listener instance on a
     * rebuild does not count as a change.
     */
    @JvmField @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var checkChangeListener: FontScaleCheckedListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Detached first, so that setting isChecked on a recycled button does not fire an earlier
        // item's listener.
        holder.button.setOnCheckedChangeListener(null)
        holder.button.text = fontScale?.let { holder.view.context.getString(it.nameResId) }
        holder.button.isChecked = selected
        holder.button.isEnabled = enabled
        holder.button.setOnCheckedChangeListener(checkChangeListener)
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<RadioButton>(R.id.font_scale)
    }
}
