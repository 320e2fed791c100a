/*
 * Binds a text field with a description, hint, error and progress bar. Edits go to
 * interactionListener.onTextChange through one watcher owned by the model, and the keyboard's done
 * key goes to onValidate. The watcher is taken off while the bound value is written and put back
 * after, and unbind removes both listeners.
 */
package im.vector.app.features.discovery

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.form.TextChangeWatcher

/**
 * A text field of a settings screen with a description above it; the field is disabled while [inProgress].
 */
@EpoxyModelClass
abstract class SettingsEditTextItem : VectorEpoxyModel<SettingsEditTextItem.Holder>(R.layout.item_settings_edit_text) {

    @EpoxyAttribute var hint: String? = null
    @EpoxyAttribute var value: String? = null
    @EpoxyAttribute var requestFocus: Boolean = false
    @EpoxyAttribute var descriptionText: String? = null
    @EpoxyAttribute var errorText: String? = null
    @EpoxyAttribute var inProgress: Boolean = false
    @EpoxyAttribute var inputType: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var interactionListener: Listener? = null

    /**
     * One watcher per model; bind and unbind add and remove this same instance.
     */
    private val textWatcher = TextChangeWatcher { interactionListener?.onTextChange(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.descriptionText.text = descriptionText
        // The description row disappears when there is no text for it.
        holder.descriptionText.isVisible = descriptionText != null
        holder.textInputLayout.hint = hint
        holder.textInputLayout.error = errorText
        // While inProgress the field is disabled and the spinner shows; both follow the same flag.
        holder.textInputLayout.isEnabled = !inProgress
        holder.progress.isVisible = inProgress

        // Detached during the write below, so only edits made after binding reach the listener.
        holder.editText.removeTextChangedListener(textWatcher)
        // When the field already holds the value, setText is skipped, which keeps the cursor where
        // the user left it.
        if (holder.editText.text?.toString() != value) {
            holder.editText.setText(value)
        }
        // A null inputType gives a plain text field.
        holder.editText.inputType = inputType ?: InputType.TYPE_CLASS_TEXT
        holder.editText.addTextChangedListener(textWatcher)
        // Only the done key validates and is consumed (true); other actions return false and get
        // the default handling.
        holder.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                interactionListener?.onValidate()
                true
            } else {
                false
            }
        }
        // Focus is requested again on every bind while requestFocus is true.
        if (requestFocus) {
            holder.editText.requestFocus()
        }
    }

    /**
     * Clears both listeners so a recycled view no longer calls into this model.
     */
    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.editText.removeTextChangedListener(textWatcher)
        holder.editText.setOnEditorActionListener(null)
    }

    class Holder : VectorEpoxyHolder() {
        val descriptionText by bind<TextView>(R.id.settings_item_edit_text_description)
        val textInputLayout by bind<TextInputLayout>(R.id.settings_item_edit_text_til)
        val editText by bind<TextInputEditText>(R.id.settings_item_edit_text)
        val progress by bind<ProgressBar>(R.id.settings_item_edit_text_progress)
    }

    interface Listener {
        /** The user pressed the keyboard's done key. */
        fun onValidate()

        /**
         * Called with the whole text after each change.
         */
        fun onTextChange(text: String)
    }
}
