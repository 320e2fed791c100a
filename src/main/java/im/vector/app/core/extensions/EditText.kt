package im.vector.app.core.extensions

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

/**
 * Runs [action] each time the selection or the cursor of [editText] moves. A text view reports every
 * selection change as an accessibility event, which its delegate receives whether or not
 * accessibility is on.
 */
fun doOnSelectionChanged(action: () -> Unit, editText: EditText) {
    editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            super.sendAccessibilityEvent(host, eventType)
            if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) action()
        }
    }
}
