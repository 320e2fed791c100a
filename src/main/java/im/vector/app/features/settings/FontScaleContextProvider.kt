package im.vector.app.features.settings

import android.content.Context
import android.provider.Settings
import javax.inject.Inject

/**
 * Reads the font scale set in the system's settings.
 */
class FontScaleContextProvider @Inject constructor(private val context: Context) {
    fun getSystemFontScale(): Float {
        return Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1f)
    }
}
