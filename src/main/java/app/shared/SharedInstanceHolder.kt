/*
 * Holds one Shapes instance, created once and shared across the app.
 */
package app.shared

import androidx.compose.material.Shapes

object SharedInstanceHolder {
    val instance = Shapes()
}
