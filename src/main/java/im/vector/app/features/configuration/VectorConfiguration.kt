/*
 * Makes the chosen locale the process default, then writes it, with the resolved font scale, into
 * the application context's resources.
 */
package im.vector.app.features.configuration

import android.content.Context
import android.content.res.Configuration
import im.vector.app.features.settings.FontScalePreferences
import im.vector.app.features.settings.VectorLocaleProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Applies the language and the font scale that the user chose in the settings to the
 * application's resources.
 */
class VectorConfiguration @Inject constructor(
    private val context: Context,
    private val fontScalePreferences: FontScalePreferences,
    private val vectorLocale: VectorLocaleProvider,
) {
    fun applyToApplicationContext() {
        val locale = vectorLocale.applicationLocale
        // Setting the default also reaches locale-sensitive formatting that doesn't go through
        // resources.
        Locale.setDefault(locale)
        val resources = context.resources
        // Copying the current configuration keeps all its other fields; only the locale and the
        // font scale change.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.fontScale = fontScalePreferences.getResolvedFontScaleValue()
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
