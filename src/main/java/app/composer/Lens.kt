package app.composer

/**
 * The camera the composer's camera preview shows, with its CameraX lens facing: Selfie is the front camera (0),
 * Environmental the back one (1).
 */
sealed class Lens(val lensFacing: Int) {
  object Selfie : Lens(0)

  object Environmental : Lens(1)
}
