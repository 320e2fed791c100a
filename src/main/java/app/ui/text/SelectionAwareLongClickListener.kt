/*
 * Wraps a long-click listener and forwards the event only when the text view has no selection.
 */
package app.ui.text

import android.view.View
import android.widget.TextView

class SelectionAwareLongClickListener(
    private val delegate: View.OnLongClickListener,
    private val textView: TextView
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Either bound other than -1 counts as a selection.
        val textViewSelected = textView.selectionStart != -1 || textView.selectionEnd != -1

        // Only trigger long click if text isn't selected
        return if (textViewSelected) {
            false
        } else {
            delegate.onLongClick(v)
        }
    }
}
