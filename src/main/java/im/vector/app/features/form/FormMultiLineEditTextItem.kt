/*
 * Epoxy model for a multi-line form text field with optional error text, text size and typeface.
 * bind applies the attributes with the shared textWatcher detached while the text is rewritten, so
 * a value pushed from state does not echo through onTextChange, and reattaches it last. unbind
 * detaches it, so the recycled view no longer reports to this model.
 */
package im.vector.app.features.form

import android.graphics.Typeface
import android.util.TypedValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A text field of a form that takes several lines.
 */
@EpoxyModelClass
abstract class FormMultiLineEditTextItem : VectorEpoxyModel<FormMultiLineEditTextItem.Holder>(R.layout.item_form_multiline_text_input) {

    @EpoxyAttribute var hint: String? = null
    @EpoxyAttribute var value: String? = null
    @EpoxyAttribute var textSizeSp: Int? = null
    @EpoxyAttribute var minLines: Int = 1
    @EpoxyAttribute var typeFace: Typeface = Typeface.DEFAULT
    @EpoxyAttribute var errorMessage: String? = null
    @EpoxyAttribute var enabled: Boolean = true

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTextChange: ((String) -> Unit)? = null

    private val textWatcher = TextChangeWatcher { onTextChange?.invoke(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textInputLayout.isEnabled = enabled
        holder.textInputLayout.hint = hint
        // A null errorMessage clears an error shown by an earlier bind.
        holder.textInputLayout.error = errorMessage

        holder.textInputEditText.removeTextChangedListener(textWatcher)
        // Comparing first skips setText when the text already matches, which keeps the cursor
        // where the user is typing.
        if (holder.textInputEditText.text?.toString() != value) {
            holder.textInputEditText.setText(value)
        }
        holder.textInputEditText.isEnabled = enabled
        holder.textInputEditText.minLines = minLines
        holder.textInputEditText.typeface = typeFace
        // A null textSizeSp keeps whatever size the view already has; 18 gives 18sp, which scales
        // with the user's font size setting.
        textSizeSp?.let { holder.textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        holder.textInputEditText.addTextChangedListener(textWatcher)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.textInputEditText.removeTextChangedListener(textWatcher)
    }

    class Holder : VectorEpoxyHolder() {
        val textInputLayout by bind<TextInputLayout>(R.id.formMultiLineTextInputLayout)
        val textInputEditText by bind<TextInputEditText>(R.id.formMultiLineEditText)
    }
}
