package im.vector.app.features.settings.locale

import android.content.Context
import java.util.Locale
import javax.inject.Inject

/**
 * The language set for the whole device, whatever the app's own is.
 */
class SystemLocaleProvider @Inject constructor(private val context: Context) {
    fun getSystemLocale(): Locale = context.applicationContext.resources.configuration.locales[0]
}
