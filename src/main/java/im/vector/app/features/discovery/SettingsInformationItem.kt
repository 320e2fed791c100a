/*
 * Sets one text view's text and colour from the model.
 */
package im.vector.app.features.discovery

import android.widget.TextView
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A message of a settings screen, in the given colour.
 */
@EpoxyModelClass
abstract class SettingsInformationItem : VectorEpoxyModel<SettingsInformationItem.Holder>(R.layout.item_settings_information) {

    @EpoxyAttribute
    @JvmField
    var message: String? = null

    /**
     * A colour value, not a resource id or attribute. The default 0 is a fully transparent colour.
     */
    @EpoxyAttribute
    @ColorInt
    var textColor: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = message
        // Set on every bind, so a recycled view takes the new model's colour.
        holder.textView.setTextColor(textColor)
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.settings_item_information)
    }
}
