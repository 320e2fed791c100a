/*
 * Checks that the labs page's thread switch writes to the preferences that the app graph hands
 * out. The flag starts off, a click on the switch's preference turns it on, and the session is
 * closed after each test.
 */
package im.vector.app.features.settings

import androidx.preference.Preference
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VectorSettingsLabsFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theThreadMessagesSwitchTurnsThreadsOn() {
        val labs = program.openSettings().tap("SETTINGS_LABS_KEY") as VectorSettingsLabsFragment
        // Checking that the flag starts off matters: if it were already on, the last assertion
        // would pass even if the click did nothing.
        assertFalse(program.graph.getVectorPreferences().areThreadMessagesEnabled())

        labs.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THREAD_MESSAGES)!!.performClick()

        assertTrue(program.graph.getVectorPreferences().areThreadMessagesEnabled())
    }
}
