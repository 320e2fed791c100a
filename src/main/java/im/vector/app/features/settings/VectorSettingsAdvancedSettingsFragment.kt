package im.vector.app.features.settings

import com.fenlavel.chat.R

/**
 * Developer settings: the developer mode, and with it the debug details on the home screen.
 */
class VectorSettingsAdvancedSettingsFragment : Hilt_VectorSettingsAdvancedSettingsFragment() {

    override var titleRes: Int = R.string.settings_advanced_settings
    override val preferenceXmlRes = R.xml.vector_settings_advanced_settings

    override fun bindPref() = Unit
}
