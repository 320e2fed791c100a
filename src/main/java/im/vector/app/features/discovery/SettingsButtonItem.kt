/*
 * Sets the button's label from a string or a resource id and picks its text colour from the style
 * through the theme. Clicks go to buttonClickListener.
 */
package im.vector.app.features.discovery

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.epoxy.attributes.ButtonStyle
import im.vector.app.core.resources.ColorProvider

/**
 * A button of a settings screen, coloured by its [buttonStyle].
 */
@EpoxyModelClass
abstract class SettingsButtonItem : VectorEpoxyModel<SettingsButtonItem.Holder>(R.layout.item_settings_button) {

    @EpoxyAttribute
    @JvmField
    var colorProvider: ColorProvider? = null

    @EpoxyAttribute var buttonTitle: String? = null

    @EpoxyAttribute var buttonTitleId: Int? = null

    @EpoxyAttribute var buttonStyle: ButtonStyle? = ButtonStyle.POSITIVE

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var buttonClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A given title wins over the resource id; with neither, the text is set to null.
        holder.button.text = buttonTitle ?: buttonTitleId?.let { holder.view.context.getString(it) }
        // DESTRUCTIVE takes the theme's error colour; every other style, null included, takes the
        // primary colour.
        val colorAttribute = when (buttonStyle) {
            ButtonStyle.DESTRUCTIVE -> com.google.android.material.R.attr.colorError
            else -> com.google.android.material.R.attr.colorPrimary
        }
        // Without a colorProvider the text colour is left as the view already has it.
        colorProvider?.let { holder.button.setTextColor(it.resolveColor(holder.view.context, colorAttribute)) }
        holder.button.setOnClickListener { view -> buttonClickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<Button>(R.id.settings_item_button)
    }
}
