package im.vector.app.features.settings

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.annotation.XmlRes
import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the settings screens: each one is a list of preferences read from [preferenceXmlRes], and
 * shows [titleRes] as the screen's title.
 */
abstract class VectorSettingsBaseFragment : PreferenceFragmentCompat() {

    @get:StringRes
    abstract var titleRes: Int

    @get:XmlRes
    abstract val preferenceXmlRes: Int

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferenceXmlRes, rootKey)
        bindPref()
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(titleRes)
    }

    /** Binds the preferences to what they show or change, once they are inflated. */
    abstract fun bindPref()
}
