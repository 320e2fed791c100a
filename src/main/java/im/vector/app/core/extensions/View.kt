package im.vector.app.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard of the view that has the focus, if any.
 */
fun Activity.hideKeyboard() {
    currentFocus?.hideKeyboard()
}
