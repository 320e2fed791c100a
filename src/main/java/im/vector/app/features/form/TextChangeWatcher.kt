package im.vector.app.features.form

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands each text change of a form field on to [onTextChange].
 */
class TextChangeWatcher(private val onTextChange: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChange(s?.toString().orEmpty())
    }
}
