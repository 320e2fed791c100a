/*
 * Makes the root screen a menu. Each top-level row gets one listener, which opens the fragment
 * class named by the row's fragment attribute through VectorSettingsActivity.navigateTo. A new
 * section therefore needs only an XML entry with that attribute.
 */
package im.vector.app.features.settings

import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.features.navigation.Navigator
import javax.inject.Inject

/**
 * The list of settings sections; a click opens the section's screen.
 */
class VectorSettingsRootFragment : Hilt_VectorSettingsRootFragment() {

    @Inject lateinit var navigator: Navigator

    override var titleRes: Int = R.string.settings_title
    override val preferenceXmlRes = R.xml.vector_settings_root

    override fun bindPref() {
        // Only direct children of the screen are covered; rows inside a category would get no
        // listener.
        for (i in 0 until preferenceScreen.preferenceCount) {
            preferenceScreen.getPreference(i).setOnPreferenceClickListener { handlePreferenceClick(this, it) }
        }
    }

    companion object {
        /** Opens the screen of the section [preference]. */
        @JvmStatic
        fun handlePreferenceClick(fragment: VectorSettingsRootFragment, preference: Preference): Boolean {
            // Without a fragment class the click returns false and is left to the default
            // handling.
            val fragmentClassName = preference.fragment ?: return false
            (fragment.requireActivity() as VectorSettingsActivity).navigateTo(fragmentClassName)
            return true
        }
    }
}
