/*
 * Fills two read-only summaries when the rows are bound: the version string from VersionProvider
 * and the application id from BuildMeta. No row here reacts to clicks.
 */
package im.vector.app.features.settings

import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.version.VersionProvider
import javax.inject.Inject

/**
 * Help and about: the app's version and its application id.
 */
class VectorSettingsHelpAboutFragment : Hilt_VectorSettingsHelpAboutFragment() {

    @Inject lateinit var versionProvider: VersionProvider
    @Inject lateinit var buildMeta: BuildMeta

    override var titleRes: Int = R.string.settings_help_about
    override val preferenceXmlRes = R.xml.vector_settings_help_about

    override fun bindPref() {
        // A key missing from the XML is skipped here instead of throwing.
        findPreference<Preference>(SETTINGS_VERSION_PREFERENCE_KEY)?.summary = versionProvider.getVersion()
        findPreference<Preference>(SETTINGS_APPLICATION_ID_PREFERENCE_KEY)?.summary = buildMeta.applicationId
    }

    companion object {
        private const val SETTINGS_VERSION_PREFERENCE_KEY = "SETTINGS_VERSION_PREFERENCE_KEY"
        private const val SETTINGS_APPLICATION_ID_PREFERENCE_KEY = "SETTINGS_APPLICATION_ID_PREFERENCE_KEY"
    }
}
