/*
 * Epoxy model for a form's submit button: bind sets its text, its enabled state and a click
 * handler that forwards to buttonClickListener.
 */
package im.vector.app.features.form

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The button that submits a form. Its title is [buttonTitle], or the string [buttonTitleId] when no title is given.
 */
@EpoxyModelClass
abstract class FormSubmitButtonItem : VectorEpoxyModel<FormSubmitButtonItem.Holder>(R.layout.item_form_submit_button) {

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var buttonTitle: String? = null

    @EpoxyAttribute
    var buttonTitleId: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var buttonClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A non-null buttonTitle wins over buttonTitleId; with both null the button shows no text.
        holder.button.text = buttonTitle ?: buttonTitleId?.let { holder.view.context.getString(it) }
        holder.button.isEnabled = enabled
        // The listener is read at click time, so a null buttonClickListener makes a click do
        // nothing.
        holder.button.setOnClickListener { view -> buttonClickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<Button>(R.id.formSubmitButton)
    }
}
