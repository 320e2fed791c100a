/*
 * Bundles the text view, action id and optional key event of one editor action.
 */
package app.editor

import android.view.KeyEvent
import android.widget.TextView

data class EditorActionEvent(
        val view: TextView,
        val actionId: Int,
        val keyEvent: KeyEvent?
)
