package app.composer

/**
 * Each lens has a fixed int state: Disabled is 0 and Enabled is 1.
 */
sealed class Lens(val state: Int) {
  object Disabled : Lens(0)

  object Enabled : Lens(1)
}
