/*
 * Binds a text field and a button beside it. Edits go to onTextChange, clicks to onButtonClicked,
 * and the enabled flag disables the layout, the field and the button together. When Epoxy binds a
 * changed model over the holder's previous one, that model's watcher is removed first, so only the
 * current model's watcher stays attached.
 */
package im.vector.app.features.form

import android.view.View
import android.widget.Button
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import com.airbnb.epoxy.EpoxyModel

/**
 * A text field of a form with a button beside it that acts on what is typed (such as adding an address).
 */
abstract class FormEditTextWithButtonItem : VectorEpoxyModel<FormEditTextWithButtonItem.Holder>(R.layout.item_form_text_input_with_button) {

    var hint: String? = null
    var value: String? = null
    var buttonText: String? = null
    var enabled: Boolean = true
    var onTextChange: ((String) -> Unit)? = null
    var onButtonClicked: ((View) -> Unit)? = null

    /**
     * One watcher per model; bind adds it, and unbind, or the next model's bind, removes it.
     */
    private val textWatcher = TextChangeWatcher { onTextChange?.invoke(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textInputLayout.isEnabled = enabled
        holder.textInputLayout.hint = hint
        // Detached while the value is written, so only edits made after binding reach
        // onTextChange.
        holder.textInputEditText.removeTextChangedListener(textWatcher)
        // When the text already matches, setText is skipped and the cursor stays where it is.
        if (holder.textInputEditText.text?.toString() != value) {
            holder.textInputEditText.setText(value)
        }
        holder.textInputEditText.isEnabled = enabled
        holder.textInputEditText.addTextChangedListener(textWatcher)
        holder.button.text = buttonText
        // The button follows the same enabled flag as the field.
        holder.button.isEnabled = enabled
        holder.button.setOnClickListener { view -> onButtonClicked?.invoke(view) }
    }

    /**
     * Epoxy calls this when the holder's previous model differs. That model's watcher is removed
     * because the plain bind below removes only this model's own.
     */
    override fun bind(holder: Holder, previouslyBoundModel: EpoxyModel<*>) {
        (previouslyBoundModel as? FormEditTextWithButtonItem)?.let {
            holder.textInputEditText.removeTextChangedListener(it.textWatcher)
        }
        super.bind(holder, previouslyBoundModel)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.textInputEditText.removeTextChangedListener(textWatcher)
    }

    class Holder : VectorEpoxyHolder() {
        val textInputLayout by bind<TextInputLayout>(R.id.formTextInputTextInputLayout)
        val textInputEditText by bind<TextInputEditText>(R.id.formTextInputTextInputEditText)
        val button by bind<Button>(R.id.formSubmitButton)
    }
}
