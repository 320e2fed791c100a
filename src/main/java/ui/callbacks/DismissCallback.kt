/*
 * Single-method dismissal listener that a lambda can implement as a fun interface.
 */
package ui.callbacks

fun interface DismissCallback {
    fun onDismiss()
}
