/*
 * Stores the user's text-size choice in SharedPreferences under two keys: a flag for following the
 * system, true when unset, and the chosen scale as a float, 1 when unset. The resolved scale is
 * the system font scale while the flag is on and the stored float otherwise. The stored float is
 * mapped back to one of the seven offered FontScaleValue entries by exact match.
 */
package im.vector.app.features.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fenlavel.chat.R
import javax.inject.Inject

/**
 * Reads the font scale choice from the default shared preferences.
 */
class FontScalePreferencesImpl @Inject constructor(
        private val preferences: SharedPreferences,
        private val systemSettings: FontScaleContextProvider,
) : FontScalePreferences {

    override fun getResolvedFontScaleValue(): Float {
        // Since the flag defaults to true, the system's scale is followed until the user turns the
        // flag off.
        return if (preferences.getBoolean(APPLICATION_USE_SYSTEM_FONT_SCALE_KEY, true)) {
            systemSettings.getSystemFontScale()
        } else {
            // The stored float is returned as it is, even when it matches none of the offered
            // entries.
            preferences.getFloat(APPLICATION_FONT_SCALE_KEY, 1f)
        }
    }

    override fun getAvailableScales() = fontScaleValues

    override fun getAppFontScaleValue(): FontScaleValue {
        val scale = preferences.getFloat(APPLICATION_FONT_SCALE_KEY, 1f)
        // Exact float comparison matches values written by setFontScaleValue, which are these
        // entries' own floats; any other stored value, for example 1.2f, falls back to the 1.00f
        // normal entry.
        return fontScaleValues.firstOrNull { it.scale == scale } ?: fontScaleValues.first { it.scale == 1f }
    }

    override fun setFontScaleValue(fontScaleValue: FontScaleValue) {
        // core-ktx's edit applies the change asynchronously, without waiting for it to reach disk.
        preferences.edit { putFloat(APPLICATION_FONT_SCALE_KEY, fontScaleValue.scale) }
    }

    override fun getUseSystemScale() = preferences.getBoolean(APPLICATION_USE_SYSTEM_FONT_SCALE_KEY, true)

    override fun setUseSystemScale(useSystemScale: Boolean) {
        preferences.edit { putBoolean(APPLICATION_USE_SYSTEM_FONT_SCALE_KEY, useSystemScale) }
    }

    companion object {
        private val fontScaleValues = listOf(
                FontScaleValue(0, 0.70f, R.string.font_size_tiny),
                FontScaleValue(1, 0.85f, R.string.font_size_small),
                FontScaleValue(2, 1.00f, R.string.font_size_normal),
                FontScaleValue(3, 1.15f, R.string.font_size_large),
                FontScaleValue(4, 1.30f, R.string.font_size_larger),
                FontScaleValue(5, 1.45f, R.string.font_size_largest),
                FontScaleValue(6, 1.60f, R.string.font_size_huge),
        )

        private const val APPLICATION_FONT_SCALE_KEY = "APPLICATION_FONT_SCALE_KEY"
        private const val APPLICATION_USE_SYSTEM_FONT_SCALE_KEY = "APPLICATION_USE_SYSTEM_FONT_SCALE_KEY"
    }
}
