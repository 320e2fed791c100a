/*
 * Opens Settings through the program's session, taps the help and about entry, and checks that the
 * version row and the application id row show this build's values as exact text. The session is
 * closed after each test.
 */
package im.vector.app.features.settings

import androidx.preference.Preference
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VectorSettingsHelpAboutFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun helpAndAboutShowsTheInstalledVersion() {
        // The entry's key opens the help page, and the page's rows are then found by their
        // preference keys.
        val about = program.openSettings().tap("SETTINGS_HELP_ABOUT_KEY") as VectorSettingsHelpAboutFragment

        assertEquals("1.0", about.findPreference<Preference>("SETTINGS_VERSION_PREFERENCE_KEY")!!.summary)
        assertEquals("com.fenlavel.chat", about.findPreference<Preference>("SETTINGS_APPLICATION_ID_PREFERENCE_KEY")!!.summary)
    }
}
