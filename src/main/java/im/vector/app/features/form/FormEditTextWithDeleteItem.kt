/*
 * Epoxy model for one form text field paired with a delete button. bind pushes the attributes onto
 * the held views, and detaches the shared textWatcher while it rewrites the text so that applying
 * value does not echo back through onTextChange, then reattaches it. unbind detaches the watcher
 * again, so a recycled view stops reporting to this model. Typing reaches onTextChange through
 * TextChangeWatcher, and a tap on the button reaches onDeleteClicked.
 */
package im.vector.app.features.form

import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A text field of a form with a button that deletes the field.
 */
@EpoxyModelClass
abstract class FormEditTextWithDeleteItem : VectorEpoxyModel<FormEditTextWithDeleteItem.Holder>(R.layout.item_form_text_input_with_delete) {

    @EpoxyAttribute var hint: String? = null
    @EpoxyAttribute var value: String? = null
    @EpoxyAttribute var enabled: Boolean = true
    @EpoxyAttribute var singleLine: Boolean = true
    @EpoxyAttribute var imeOptions: Int? = null
    @EpoxyAttribute var maxLength: Int? = null

    /**
     * Left out of the model's equality, so a new lambda on each rebuild does not count as a change
     * and does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTextChange: ((String) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onDeleteClicked: ((View) -> Unit)? = null

    private val textWatcher = TextChangeWatcher { onTextChange?.invoke(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textInputLayout.isEnabled = enabled
        holder.textInputLayout.hint = hint

        holder.textInputEditText.removeTextChangedListener(textWatcher)
        // The text is rewritten only when it differs, because setText moves the cursor; when value
        // equals what the user just typed, the field is left alone.
        if (holder.textInputEditText.text?.toString() != value) {
            holder.textInputEditText.setText(value)
        }
        holder.textInputEditText.isEnabled = enabled
        holder.textInputEditText.isSingleLine = singleLine
        holder.textInputEditText.imeOptions = imeOptions ?: EditorInfo.IME_ACTION_NONE
        // A null maxLength sets an empty filter array, which clears any length limit left on a
        // recycled view; 20 allows at most 20 characters.
        holder.textInputEditText.filters = maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: emptyArray()
        holder.textInputEditText.addTextChangedListener(textWatcher)

        holder.deleteButton.isEnabled = enabled
        holder.deleteButton.setOnClickListener { view -> onDeleteClicked?.invoke(view) }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.textInputEditText.removeTextChangedListener(textWatcher)
    }

    class Holder : VectorEpoxyHolder() {
        val textInputLayout by bind<TextInputLayout>(R.id.formTextInputWithDeleteTextInputLayout)
        val textInputEditText by bind<TextInputEditText>(R.id.formTextInputWithDeleteTextInputEditText)
        val deleteButton by bind<ImageButton>(R.id.formTextInputWithDeleteDeleteButton)
    }
}
