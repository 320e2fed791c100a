package keyboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import im.vector.app.core.extensions.hideKeyboard

/** Hides the soft keyboard of the activity this context belongs to. */
fun Context.closeKeyboard() {
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()?.hideKeyboard()
}
