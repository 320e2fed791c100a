/*
 * Epoxy model for a titled switch row. bind fills the title and summary, then sets the switch
 * state with its change listener removed so that restoring it does not call listener, and
 * reattaches it. A tap anywhere on the row toggles the switch while enabled, and that toggle
 * reports through the same listener. unbind removes the listener, so a recycled switch stops
 * calling this model.
 */
package im.vector.app.features.form

import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.switchmaterial.SwitchMaterial
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A row with a title, an optional summary and a switch; the whole row toggles the switch.
 */
@EpoxyModelClass
abstract class FormSwitchItem : VectorEpoxyModel<FormSwitchItem.Holder>(R.layout.item_form_switch) {

    /**
     * Hashed with the other attributes, so a new lambda on each build marks the model as changed
     * and rebinds the row.
     */
    @EpoxyAttribute
    var listener: ((Boolean) -> Unit)? = null

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var switchChecked: Boolean = false

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var summary: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleView.text = title
        holder.summaryView.text = summary
        // A null summary hides the line instead of leaving an empty gap.
        holder.summaryView.isVisible = summary != null

        holder.switchView.isEnabled = enabled
        holder.view.isEnabled = enabled
        // Set the state before the listener, so that binding does not report a change.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.switchView.isChecked = switchChecked
        holder.switchView.setOnCheckedChangeListener { _, isChecked -> listener?.invoke(isChecked) }
        // The check uses the bound enabled value at click time; toggle fires the checked listener,
        // so tapping the row of an off switch reports true.
        holder.view.setOnClickListener {
            if (enabled) holder.switchView.toggle()
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.switchView.setOnCheckedChangeListener(null)
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.formSwitchTitle)
        val summaryView by bind<TextView>(R.id.formSwitchSummary)
        val switchView by bind<SwitchMaterial>(R.id.formSwitchSwitch)
    }
}
