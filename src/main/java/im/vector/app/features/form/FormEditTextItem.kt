/*
 * Binds one form field and its layout from the model: hint, error, prefix and suffix, input type,
 * keyboard action and length limit. Edits go to onTextChange through a watcher owned by the model.
 * The holder remembers that watcher so the next bind can remove it, even when a different model
 * binds. Editor-action and focus events go to their own listeners, which unbind clears.
 */
package im.vector.app.features.form

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A text field of a form. The bound value replaces the typed text only when it differs from it, or when
 * [forceUpdateValue] is set.
 */
@EpoxyModelClass
abstract class FormEditTextItem : VectorEpoxyModel<FormEditTextItem.Holder>(R.layout.item_form_text_input) {

    @EpoxyAttribute var hint: String? = null
    @EpoxyAttribute var value: String? = null
    @EpoxyAttribute var forceUpdateValue: Boolean = false
    @EpoxyAttribute var errorMessage: String? = null
    @EpoxyAttribute var enabled: Boolean = true
    @EpoxyAttribute var inputType: Int? = null
    @EpoxyAttribute var singleLine: Boolean = true
    @EpoxyAttribute var autoCapitalize: Boolean = false
    @EpoxyAttribute var imeOptions: Int? = null
    @EpoxyAttribute var endIconMode: Int? = null
    @EpoxyAttribute var prefixText: String? = null
    @EpoxyAttribute var suffixText: String? = null
    @EpoxyAttribute var maxLength: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTextChange: ((String) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var editorActionListener: TextView.OnEditorActionListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onFocusChange: ((Boolean) -> Unit)? = null

    /**
     * One watcher per model, added by bind and recorded on the holder.
     */
    private val textWatcher = TextChangeWatcher { onTextChange?.invoke(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textInputLayout.isEnabled = enabled
        holder.textInputLayout.hint = hint
        holder.textInputLayout.error = errorMessage
        holder.textInputLayout.prefixText = prefixText
        holder.textInputLayout.suffixText = suffixText
        // A null endIconMode leaves the layout's current mode.
        endIconMode?.let { holder.textInputLayout.endIconMode = it }

        // A changed model is bound over the holder's last one without unbinding it: that model's watcher goes before the field is set.
        holder.textInputEditText.removeTextChangedListener(holder.textWatcher)
        // Example: value "ab" while the field shows "ab" skips setText and keeps the cursor. With
        // forceUpdateValue true it is written anyway, which resets the selection.
        if (forceUpdateValue || holder.textInputEditText.text?.toString() != value) {
            holder.textInputEditText.setText(value)
        }
        // The inner field is disabled as well as its layout.
        holder.textInputEditText.isEnabled = enabled
        val baseInputType = inputType ?: InputType.TYPE_CLASS_TEXT
        // Example: inputType null and autoCapitalize true give TYPE_CLASS_TEXT or
        // TYPE_TEXT_FLAG_CAP_SENTENCES, so sentences start with a capital.
        holder.textInputEditText.inputType = if (autoCapitalize) baseInputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES else baseInputType
        holder.textInputEditText.isSingleLine = singleLine
        // Without imeOptions the keyboard offers no action.
        holder.textInputEditText.imeOptions = imeOptions ?: EditorInfo.IME_ACTION_NONE
        // Example: maxLength 10 cuts typed or pasted text at 10 characters. Null sets no filters,
        // which clears a limit left by a previous model.
        holder.textInputEditText.filters = maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: emptyArray()
        // Attached only after the value is written, then stored on the holder for the next bind to
        // remove.
        holder.textInputEditText.addTextChangedListener(textWatcher)
        holder.textWatcher = textWatcher
        holder.textInputEditText.setOnEditorActionListener(editorActionListener)
        // The lambda reads onFocusChange when focus moves, so a null callback just ignores it.
        holder.textInputEditText.setOnFocusChangeListener { _, hasFocus -> onFocusChange?.invoke(hasFocus) }
    }

    /**
     * Removes this model's watcher and clears the editor-action and focus listeners so the
     * recycled view stops calling into it.
     */
    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.textInputEditText.removeTextChangedListener(textWatcher)
        holder.textInputEditText.setOnEditorActionListener(null)
        holder.textInputEditText.onFocusChangeListener = null
    }

    class Holder : VectorEpoxyHolder() {
        /**
         * The watcher the last bind attached, kept here so a later bind can detach it without the
         * model that added it.
         */
        var textWatcher: TextWatcher? = null
        val textInputLayout by bind<TextInputLayout>(R.id.formTextInputTextInputLayout)
        val textInputEditText by bind<TextInputEditText>(R.id.formTextInputTextInputEditText)
    }
}
