/*
 * Picks the Material colours for composable content. It uses a light palette when the app theme
 * setting is exactly "light" and a dark palette otherwise, unless the caller forces its own
 * colours. Typography and shapes always come from shared objects, so only the colours change from
 * call to call.
 */
package com.fenlavel.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import im.vector.app.features.themes.ThemeUtils
import app.shared.MaterialColors
import app.shared.SharedInstanceHolder

/**
 * The light palette sets only the listed slots; background, surface and their content colours keep
 * the lightColors defaults.
 */
private val LightColors =
    lightColors(
        primary = MaterialColors.lightPrimary,
        primaryVariant = MaterialColors.lightPrimaryVariant,
        secondary = MaterialColors.lightSecondary,
        secondaryVariant = MaterialColors.lightSecondaryVariant,
        error = MaterialColors.lightError,
        onPrimary = MaterialColors.lightOnPrimary,
        onSecondary = MaterialColors.lightOnSecondary,
        onError = MaterialColors.lightOnError,
    )

/**
 * The dark palette uses the full Colors constructor, so every slot is set here: a fixed dark
 * background and surface with white content on them, and isLight set to false.
 */
private val DarkColors =
    Colors(
        primary = MaterialColors.darkPrimary,
        primaryVariant = MaterialColors.darkPrimaryVariant,
        secondary = MaterialColors.darkSecondary,
        secondaryVariant = MaterialColors.darkSecondaryVariant,
        background = Color(0xFF121212),
        surface = Color(0xFF121212),
        error = MaterialColors.darkError,
        onPrimary = MaterialColors.darkOnPrimary,
        onSecondary = MaterialColors.darkOnSecondary,
        onBackground = Color.White,
        onSurface = Color.White,
        onError = MaterialColors.darkOnError,
        isLight = false,
    )

@Composable
fun BeeperTheme(
    forceThemeColors: Colors? = null,
    content: @Composable() () -> Unit,
) {
    val context = LocalContext.current
    // Any theme value other than exactly "light" falls through to the dark palette, including
    // values this code does not know.
    val themeColors = if (ThemeUtils.getApplicationTheme(context) == "light") {
        LightColors
    } else {
        DarkColors
    }
    // A non-null forceThemeColors overrides the app theme setting completely.
    val colors = forceThemeColors ?: themeColors

    MaterialTheme(
        colors = colors,
        typography = AppTypography.typography,
        shapes = SharedInstanceHolder.instance,
        content = content,
    )
}
