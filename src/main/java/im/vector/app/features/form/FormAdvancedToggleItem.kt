/*
 * Shows a title with an arrow and forwards clicks on the row to listener. The model doesn't flip
 * expanded itself; the caller rebuilds it with the new value.
 */
package im.vector.app.features.form

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A row that shows or hides the advanced part of a form; its arrow points up when [expanded].
 */
@EpoxyModelClass
abstract class FormAdvancedToggleItem : VectorEpoxyModel<FormAdvancedToggleItem.Holder>(R.layout.item_form_advanced_toggle) {

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    var expanded: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleView.text = title
        // 180 degrees turns the arrow over; 0 puts it back as the layout draws it.
        holder.arrowView.rotation = if (expanded) 180f else 0f
        // Read when clicked, so the handler can decide what the new expanded value is.
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.formAdvancedToggleTitle)
        val arrowView by bind<ImageView>(R.id.formAdvancedToggleArrow)
    }
}
