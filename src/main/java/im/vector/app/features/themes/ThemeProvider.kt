/*
 * Tells whether the application theme, which follows the system night mode, is light.
 */
package im.vector.app.features.themes

import android.content.Context
import javax.inject.Inject

class ThemeProvider @Inject constructor(
        private val context: Context
) {
    fun isLightTheme() = ThemeUtils.getApplicationTheme(context) == ThemeUtils.THEME_LIGHT_VALUE
}
