package im.vector.app.features.settings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.DefaultVectorFeatures
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VectorSettingsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val vectorPreferences = VectorPreferences(app, object : Clock {
        override fun epochMillis() = 0L
    }, BuildMeta(), prefs, StringProvider(app.resources))

    @Test
    fun developerModeSwitchedOnInAdvancedSettingsShowsTheDebugInfo() {
        val injected = mutableListOf<Any>()
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) {
                    injected += vectorSettingsActivity
                }

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsAdvancedSettingsFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) {
                        injected += vectorSettingsRootFragment
                    }

                    override fun injectVectorSettingsAdvancedSettingsFragment(vectorSettingsAdvancedSettingsFragment: VectorSettingsAdvancedSettingsFragment) {
                        injected += vectorSettingsAdvancedSettingsFragment
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(com.fenlavel.chat.R.id.simpleFragmentContainer) as VectorSettingsRootFragment

        root.findPreference<Preference>("SETTINGS_ADVANCED_SETTINGS_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val advanced = activity.supportFragmentManager.findFragmentById(com.fenlavel.chat.R.id.simpleFragmentContainer) as VectorSettingsAdvancedSettingsFragment
        assertEquals(listOf(activity, root, advanced), injected)

        assertFalse(vectorPreferences.developerShowDebugInfo())
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_MODE)!!.performClick()
        advanced.findPreference<SwitchPreferenceCompat>(VectorPreferences.SETTINGS_DEVELOPER_SHOW_DEBUG_INFO)!!.performClick()
        assertTrue(vectorPreferences.developerShowDebugInfo())
    }
}
