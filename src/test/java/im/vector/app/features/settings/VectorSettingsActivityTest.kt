package im.vector.app.features.settings

import androidx.preference.SwitchPreferenceCompat
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class VectorSettingsActivityTest {
    private val program = ProgramSession()

    /** The application planted its file logger, in developer mode now: it goes, lest it log other tests' debug lines. */
    @After
    fun tearDown() {
        Timber.uprootAll()
        program.close()
    }

    @Test
    fun developerModeSwitchedOnInAdvancedSettingsShowsTheDebugInfo() {
        val activity = program.openSettings()
        val advanced = activity.tap("SETTINGS_ADVANCED_SETTINGS_KEY") as VectorSettingsAdvancedSettingsFragment
        val preferences = program.graph.getVectorPreferences()

        assertFalse(preferences.developerShowDebugInfo())
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_MODE)!!.performClick()
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_SHOW_DEBUG_INFO)!!.performClick()
        assertTrue(preferences.developerShowDebugInfo())
    }
}
