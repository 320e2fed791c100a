/*
 * Holds fixed ARGB colours for a light and a dark palette, plus composable getters that read the
 * current MaterialTheme. The getters therefore follow whichever palette the theme was built from,
 * and they can only be called during composition.
 */
package app.shared

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the Compose screens: the light and dark palettes (Material's baseline colours) and the
 * theme-dependent colours of lists and their headers.
 */
object MaterialColors {
    val lightPrimary = Color(0xFF6200EE)
    val lightPrimaryVariant = Color(0xFF3700B3)
    val lightSecondary = Color(0xFF03DAC6)
    val lightSecondaryVariant = Color(0xFF018786)
    val lightError = Color(0xFFB00020)
    val lightOnPrimary = Color.White
    val lightOnSecondary = Color.Black
    val lightOnError = Color.White

    val darkPrimary = Color(0xFFBB86FC)
    val darkPrimaryVariant = Color(0xFF3700B3)
    val darkSecondary = Color(0xFF03DAC6)
    val darkSecondaryVariant = Color(0xFF03DAC6)
    val darkError = Color(0xFFCF6679)
    val darkOnPrimary = Color.Black
    val darkOnSecondary = Color.Black
    val darkOnError = Color.Black

    /**
     * Always the light secondary colour, whatever theme is active.
     */
    val fabContainer = lightSecondary

    /**
     * The same onSurface colour as headerText, read from the theme at call time.
     */
    @Composable
    fun textColor() = MaterialTheme.colors.onSurface

    @Composable
    fun listBackground() = MaterialTheme.colors.background

    @Composable
    fun headerBackground() = MaterialTheme.colors.surface

    @Composable
    fun headerText() = MaterialTheme.colors.onSurface
}
