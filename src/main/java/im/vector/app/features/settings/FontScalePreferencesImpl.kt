package im.vector.app.features.settings

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Reads the font scale choice from the default shared preferences.
 */
class FontScalePreferencesImpl @Inject constructor(
        private val preferences: SharedPreferences,
        private val systemSettings: FontScaleContextProvider,
) : FontScalePreferences {

    override fun getResolvedFontScaleValue(): Float {
        return if (preferences.getBoolean(APPLICATION_USE_SYSTEM_FONT_SCALE_KEY, true)) {
            systemSettings.getSystemFontScale()
        } else {
            preferences.getFloat(APPLICATION_FONT_SCALE_KEY, 1f)
        }
    }

    companion object {
        private const val APPLICATION_FONT_SCALE_KEY = "APPLICATION_FONT_SCALE_KEY"
        private const val APPLICATION_USE_SYSTEM_FONT_SCALE_KEY = "APPLICATION_USE_SYSTEM_FONT_SCALE_KEY"
    }
}
