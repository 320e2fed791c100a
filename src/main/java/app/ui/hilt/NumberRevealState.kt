/*
 * Either nothing is revealed, or Showing holds the number string to display.
 */
package app.ui.hilt

sealed class NumberRevealState {
    object Hidden : NumberRevealState()
    data class Showing(val number: String) : NumberRevealState()
}
