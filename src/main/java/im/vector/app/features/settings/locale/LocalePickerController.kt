/*
 * Turns the picker state into Epoxy rows. The first is a row for the current language with no
 * click action. After it comes either one clickable row for each other supported language, or a
 * single error row if loading failed. Clicks reach the listener, which the fragment sets while its
 * view exists, and the fragment rebuilds the rows on every new state.
 */
package im.vector.app.features.settings.locale

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import app.errors.ErrorDescriber
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorLocale
import im.vector.app.features.settings.VectorPreferences
import java.util.Locale
import javax.inject.Inject

/**
 * The list of languages: the current one first, then the others the app is translated to.
 */
class LocalePickerController @Inject constructor(
        private val vectorPreferences: VectorPreferences,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        private val vectorLocale: VectorLocale,
) : TypedEpoxyController<LocalePickerViewState>() {

    /**
     * Read when a row is clicked rather than when it is built, so rows built earlier follow later
     * changes and do nothing once the listener is cleared.
     */
    var listener: Listener? = null

    override fun buildModels(data: LocalePickerViewState?) {
        // Nothing is drawn until the current locale is known, even if the list has already loaded.
        val current = data?.currentLocale ?: return
        // Its id is the locale's string form, the same key the other rows use, so that locale is
        // filtered out below to keep ids unique.
        LocaleItem_()
                .id(current.toString())
                .title(vectorLocale.localeToLocalisedString(current))
                .subtitle(stringProvider.getString(R.string.locale_picker_current_language))
                .addTo(this)
        // While the list is not started or loading, only the current row shows. Locales are
        // compared by string form, so en and en_GB stay distinct. Each subtitle is the language's
        // name in the current one, e.g. de gives "German" when current is en.
        when (val locales = data.locales) {
            is Success -> locales()
                    .filter { it.toString() != current.toString() }
                    .forEach { locale ->
                        LocaleItem_()
                                .id(locale.toString())
                                .title(vectorLocale.localeToLocalisedString(locale))
                                .subtitle(locale.getDisplayName(current))
                                .clickListener { listener?.onLocaleClicked(locale) }
                                .addTo(this)
                    }
            is Fail -> LocaleItem_()
                    .id("error")
                    .title(errorFormatter.describe(locales.error))
                    .addTo(this)
            else -> Unit
        }
    }

    /**
     * Implemented by the fragment, which turns a click into a SelectLocale action.
     */
    interface Listener {
        fun onLocaleClicked(locale: Locale)
    }
}
