/*
 * Drives the settings screen to the interface language picker and checks that picking a language
 * changes the locale the app reports. The summary on the preferences page is read before the
 * picker opens, because the picker must list that same language first. After each tap the main
 * looper is idled so posted work lands before the assertions.
 */
package im.vector.app.features.settings.locale

import android.widget.TextView
import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorSettingsPreferencesFragment
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocalePickerFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun languageChosenInTheSettingsIsSavedForTheApp() {
        val activity = program.openSettings()
        val preferences = activity.tap("SETTINGS_PREFERENCES_KEY") as VectorSettingsPreferencesFragment
        // Read before the picker opens; this text is what the first row's title must equal.
        val current = preferences.findPreference<Preference>("SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY")!!.summary.toString()
        val picker = activity.tap("SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY") as LocalePickerFragment
        ShadowLooper.idleMainLooper()
        // The list is drawn once the view model's state, set off the main thread, reaches the screen.
        awaitMain { rows(picker.requireView()).isNotEmpty() }

        // The current language comes first.
        assertEquals(current, rows(picker.requireView()).first().findViewById<TextView>(R.id.localeTitle)!!.text.toString())

        // The picker's handler is called directly, so the test does not depend on where French
        // sits in the list.
        picker.onLocaleClicked(Locale.FRENCH)
        ShadowLooper.idleMainLooper()
        // Only the language code is compared, so a region or variant on the app locale does not
        // fail the check.
        assertEquals(Locale.FRENCH.language, program.graph.getVectorLocaleProvider().applicationLocale.language)
    }
}
