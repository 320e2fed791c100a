/*
 * Wraps a Lens in either Idle or ToggleTo, and both are read through lens.
 */
package app.composer

sealed class LensState {
  abstract val lens: Lens

  data class Idle(override val lens: Lens) : LensState()
  data class ToggleTo(override val lens: Lens) : LensState()
}
