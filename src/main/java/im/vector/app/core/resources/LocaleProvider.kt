package im.vector.app.core.resources

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor(private val resources: Resources) {

    /**
     * The first locale of the resources' configuration, or the default locale when it has none.
     */
    fun current(): Locale {
        return ConfigurationCompat.getLocales(resources.configuration).get(0) ?: Locale.getDefault()
    }
}
