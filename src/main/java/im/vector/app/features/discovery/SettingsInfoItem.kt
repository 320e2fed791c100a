/*
 * Shows a helper text with an optional start drawable and sends clicks on the whole row to
 * itemClickListener.
 */
package im.vector.app.features.discovery

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A helper text of a settings screen, with an optional drawable at its start.
 */
@EpoxyModelClass
abstract class SettingsInfoItem : VectorEpoxyModel<SettingsInfoItem.Holder>(R.layout.item_settings_helper_info) {

    @EpoxyAttribute var helperText: String? = null

    @EpoxyAttribute var helperTextResId: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    /**
     * A drawable resource id; it is shown only when showCompoundDrawable is true.
     */
    @EpoxyAttribute var compoundDrawable: Int = 0

    @EpoxyAttribute var showCompoundDrawable: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A given helperText wins over helperTextResId; with neither, the text is set to null.
        holder.text.text = helperText ?: helperTextResId?.let { holder.view.context.getString(it) }
        // A 0 id means no drawable, so a hidden drawable, or an id of 0, leaves the start empty
        // and clears one left from an earlier binding.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(if (showCompoundDrawable) compoundDrawable else 0, 0, 0, 0)
        // The listener is read when the click happens.
        holder.view.setOnClickListener { view -> itemClickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val text by bind<TextView>(R.id.settings_helper_text)
    }
}
