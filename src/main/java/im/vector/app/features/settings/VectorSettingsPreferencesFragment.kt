/*
 * Binds two rows of the appearance page. The language row shows the current application locale,
 * named in its own language, and opens LocalePickerFragment inside the settings activity. The
 * text-size row shows the resolved font scale and starts FontScaleSettingActivity. Both summaries
 * are computed once, when the rows are bound.
 */
package im.vector.app.features.settings

import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.features.VectorFeatures
import im.vector.app.features.settings.font.FontScaleSettingActivity
import im.vector.app.features.settings.locale.LocalePickerFragment
import javax.inject.Inject

/**
 * How the app looks and behaves: the composer's keys, the language and the text size.
 */
class VectorSettingsPreferencesFragment : Hilt_VectorSettingsPreferencesFragment() {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var fontScalePreferences: FontScalePreferences
    @Inject lateinit var vectorFeatures: VectorFeatures
    @Inject lateinit var vectorLocale: VectorLocale

    override var titleRes: Int = R.string.settings_preferences
    override val preferenceXmlRes = R.xml.vector_settings_preferences

    override fun bindPref() {
        // A missing row is skipped. Each listener returns true, so the click is not handled
        // further.
        findPreference<Preference>(SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY)?.let {
            it.summary = vectorLocale.localeToLocalisedString(vectorLocale.applicationLocale)
            it.setOnPreferenceClickListener {
                (requireActivity() as VectorSettingsActivity).navigateTo(LocalePickerFragment::class.java.name)
                true
            }
        }
        findPreference<Preference>(SETTINGS_INTERFACE_TEXT_SIZE_KEY)?.let {
            it.summary = getString(R.string.settings_text_size_summary, fontScalePreferences.getResolvedFontScaleValue())
            it.setOnPreferenceClickListener {
                // A separate activity, not a fragment on this activity's back stack.
                startActivity(FontScaleSettingActivity.getIntent(requireContext()))
                true
            }
        }
    }

    companion object {
        private const val SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY = "SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY"
        private const val SETTINGS_INTERFACE_TEXT_SIZE_KEY = "SETTINGS_INTERFACE_TEXT_SIZE_KEY"
    }
}
