package im.vector.app.features.settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import java.util.Locale
import javax.inject.Inject

/**
 * The app's language settings, which [VectorLocaleProvider] reads from the same preferences: the
 * languages the app is translated to, and the user's choice among them.
 */
class VectorLocale @Inject constructor(
        private val context: Context,
        private val buildMeta: BuildMeta,
        private val preferences: SharedPreferences,
) {
    /** The language of the app's texts. */
    val applicationLocale: Locale
        get() = VectorLocaleProvider(preferences).applicationLocale

    fun saveApplicationLocale(locale: Locale) {
        preferences.edit {
            putString(VectorLocaleProvider.APPLICATION_LOCALE_LANGUAGE_KEY, locale.language)
            putString(VectorLocaleProvider.APPLICATION_LOCALE_COUNTRY_KEY, locale.country)
            putString(VectorLocaleProvider.APPLICATION_LOCALE_VARIANT_KEY, locale.variant)
        }
    }

    /**
     * The languages the app has its texts in: of the device's languages, one per translation of the
     * app's resources, told apart by the language each translation names itself.
     */
    fun getSupportedLocales(): List<Locale> {
        return context.assets.locales
                .filter { it.isNotEmpty() }
                .map { Locale.forLanguageTag(it) }
                .plus(Locale.ENGLISH)
                .distinctBy { getResourcesLanguage(it) }
                .map { Locale.forLanguageTag(getResourcesLanguage(it)) }
                .sortedBy { it.getDisplayName(it) }
    }

    /** The name of [locale] in its own language, such as "Français". */
    fun localeToLocalisedString(locale: Locale): String {
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    private fun getResourcesLanguage(locale: Locale): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).getString(R.string.resources_language)
    }
}
