package im.vector.app.features.settings

import android.content.SharedPreferences
import java.util.Locale
import javax.inject.Inject

/**
 * The language that the user chose for the app, kept in the default shared preferences; the system's
 * language until one is chosen.
 */
class VectorLocaleProvider @Inject constructor(private val preferences: SharedPreferences) {

    /** The locale of the app's texts. */
    val applicationLocale: Locale
        get() {
            val language = preferences.getString(APPLICATION_LOCALE_LANGUAGE_KEY, null) ?: return Locale.getDefault()
            return Locale(
                    language,
                    preferences.getString(APPLICATION_LOCALE_COUNTRY_KEY, "").orEmpty(),
                    preferences.getString(APPLICATION_LOCALE_VARIANT_KEY, "").orEmpty()
            )
        }

    companion object {
        const val APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY"
        const val APPLICATION_LOCALE_COUNTRY_KEY = "APPLICATION_LOCALE_COUNTRY_KEY"
        const val APPLICATION_LOCALE_VARIANT_KEY = "APPLICATION_LOCALE_VARIANT_KEY"
    }
}
