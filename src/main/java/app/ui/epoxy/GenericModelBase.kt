/*
 * Describes a single-button list row. On each bind it copies the model's text, alignment, weight,
 * optional colour, start icon and activated state onto the holder's button, and it sends clicks to
 * iconSource.
 */
package app.ui.epoxy

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A button row of a list: its text, optional icon and colour, alignment and weight; [iconSource] is run on a click.
 */
abstract class GenericModelBase : VectorEpoxyModel<GenericModelBase.Holder>(R.layout.item_generic_button) {

    @JvmField
    var text: String? = null

    @JvmField
    var iconSource: ((View) -> Unit)? = null

    @JvmField
    @ColorInt
    var textColor: Int? = null

    @JvmField
    @DrawableRes
    var iconRes: Int? = null

    @JvmField
    var gravity: Int = Gravity.CENTER

    @JvmField
    var bold: Boolean = false

    @JvmField
    var highlight: Boolean = true

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.button.text = text
        // Always adds vertical centring: START becomes START or CENTER_VERTICAL, while the default
        // CENTER already includes it and stays unchanged.
        holder.button.gravity = gravity or Gravity.CENTER_VERTICAL
        holder.button.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        // Applied only when set; with null, the button keeps whatever text colour it already has,
        // including one left by an earlier bind.
        textColor?.let { holder.button.setTextColor(it) }
        // A null iconRes becomes 0, which removes any start drawable left from an earlier bind.
        holder.button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes ?: 0, 0, 0, 0)
        // Drives the activated state, so drawables or colour lists keyed on that state follow
        // highlight, which is true by default.
        holder.button.isActivated = highlight
        holder.button.setOnClickListener { view -> iconSource?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<Button>(R.id.itemGenericButton)
    }
}
