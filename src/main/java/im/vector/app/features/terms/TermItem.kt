/*
 * An Epoxy row for one policy. Binding copies the model's checked flag, name and description onto
 * the row's checkbox and texts, and wires up its check and click callbacks.
 */
package im.vector.app.features.terms

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A policy of a service to accept: its name and description, a box to tick, and a tap on it opens it.
 */
@EpoxyModelClass
abstract class TermItem : VectorEpoxyModel<TermItem.Holder>(R.layout.item_tos) {

    @EpoxyAttribute var checked: Boolean = false

    @EpoxyAttribute var name: String? = null

    @EpoxyAttribute var description: String? = null

    /**
     * DoNotHash leaves the listener out of the model's equality, so a new lambda on its own is not
     * seen as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The old listener is removed before isChecked is set, so restoring the state of a
        // recycled row does not fire a callback as if the user had ticked the box.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = checked
        holder.checkbox.setOnCheckedChangeListener(checkChangeListener)
        holder.title.text = name
        holder.description.text = description
        // The click listener is read when the tap happens, so a null listener makes the tap do
        // nothing.
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val checkbox by bind<CheckBox>(R.id.term_accept_checkbox)
        val title by bind<TextView>(R.id.term_name)
        val description by bind<TextView>(R.id.term_description)
    }
}
