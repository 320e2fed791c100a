/*
 * Three panel states, of which only Hidden carries data: a hardAnimate flag, false by default.
 */
package app.composer

sealed class PanelState {
  data class Hidden(val hardAnimate: Boolean = false) : PanelState()

  object Collapsed : PanelState()

  object Expanded : PanelState()
}
