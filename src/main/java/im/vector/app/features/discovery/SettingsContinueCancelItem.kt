/*
 * Binds a cancel and a continue button under a form. Each click goes to its own listener, and
 * continue is enabled only while canContinue is true.
 */
package im.vector.app.features.discovery

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The cancel and continue buttons under a settings form; continue is enabled when [canContinue].
 */
@EpoxyModelClass
abstract class SettingsContinueCancelItem : VectorEpoxyModel<SettingsContinueCancelItem.Holder>(R.layout.item_settings_continue_cancel) {

    @EpoxyAttribute var continueText: String? = null

    /**
     * True by default, so continue can be pressed unless the caller says otherwise.
     */
    @EpoxyAttribute var canContinue: Boolean = true

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var continueOnClick: ((View) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var cancelOnClick: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null continueText leaves the layout's own label in place.
        continueText?.let { holder.continueButton.text = it }
        holder.continueButton.isEnabled = canContinue
        holder.continueButton.setOnClickListener { view -> continueOnClick?.invoke(view) }
        holder.cancelButton.setOnClickListener { view -> cancelOnClick?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val cancelButton by bind<Button>(R.id.settings_item_cancel_button)
        val continueButton by bind<Button>(R.id.settings_item_continue_button)
    }
}
