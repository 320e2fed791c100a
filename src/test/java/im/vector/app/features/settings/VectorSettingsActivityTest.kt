/*
 * Checks the settings screen: openSettings builds it from its intent and tap moves between
 * preference screens, while the navigator test starts it from home on the sessions page and goes
 * back to the root list.
 */
package im.vector.app.features.settings

import androidx.preference.SwitchPreferenceCompat
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.settings.devices.VectorSettingsDevicesFragment
import im.vector.app.test.ProgramSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VectorSettingsActivityTest {
    /**
     * Each test gets its own program, closed after it.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun developerModeSwitchedOnInAdvancedSettingsShowsTheDebugInfo() {
        val activity = program.openSettings()
        val advanced = activity.tap("SETTINGS_ADVANCED_SETTINGS_KEY") as VectorSettingsAdvancedSettingsFragment
        // The preferences from the program's graph are read directly to see what the switches
        // changed.
        val preferences = program.graph.getVectorPreferences()

        assertFalse(preferences.developerShowDebugInfo())
        // Developer mode is switched on first; the debug info switch is clicked after it.
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_MODE)!!.performClick()
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_SHOW_DEBUG_INFO)!!.performClick()
        assertTrue(preferences.developerShowDebugInfo())
    }

    @Test
    fun theNavigatorOpensTheSettingsOnTheSessionsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
        home.navigator.openSettings(home, VectorSettingsActivity.PAGE_MANAGE_SESSIONS)
        // The intent the navigator started is taken from home's shadow and used to build the
        // settings.
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is VectorSettingsDevicesFragment)
        // Back from the sessions page lands on the root list instead of leaving the settings.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is VectorSettingsRootFragment)
    }
}
