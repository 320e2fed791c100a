/*
 * Epoxy model for one row of item_policy. Epoxy generates PolicyItem_ from the @EpoxyAttribute
 * fields, and bind copies them onto the holder's checkbox, two texts and root view.
 */
package im.vector.app.features.login.terms

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.updatePadding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A policy of the chat server to accept when signing up: its title and address, and a box to tick.
 */
@EpoxyModelClass
abstract class PolicyItem : VectorEpoxyModel<PolicyItem.Holder>(R.layout.item_policy) {

    @EpoxyAttribute var checked: Boolean = false

    @EpoxyAttribute var title: String? = null

    @EpoxyAttribute var subtitle: String? = null

    @EpoxyAttribute var horizontalPadding: Int? = null

    /**
     * Left out of the model's hash, so a new lambda alone does not make Epoxy treat the row as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Padding changes only when set; left and right get the same value, and top and bottom
        // stay as they are.
        horizontalPadding?.let { holder.view.updatePadding(left = it, right = it) }
        // Removing the listener first keeps the isChecked write below from firing the previous
        // binding's listener and changing the accepted set.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = checked
        holder.checkbox.setOnCheckedChangeListener(checkChangeListener)
        holder.title.text = title
        holder.subtitle.text = subtitle
        // The root view always gets a click listener; it does nothing while clickListener is null.
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val checkbox by bind<CheckBox>(R.id.adapter_item_policy_checkbox)
        val title by bind<TextView>(R.id.adapter_item_policy_title)
        val subtitle by bind<TextView>(R.id.adapter_item_policy_subtitle)
    }
}
