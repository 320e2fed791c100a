package im.vector.app.features.settings

import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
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
class VectorSettingsLabsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun theThreadMessagesSwitchTurnsThreadsOn() {
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsLabsFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsLabsFragment(vectorSettingsLabsFragment: VectorSettingsLabsFragment) = Unit
                }
            }
        }
        val preferences = VectorPreferences(app, object : Clock {
            override fun epochMillis() = 0L
        }, BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), StringProvider(app.resources))
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsRootFragment
        root.findPreference<Preference>("SETTINGS_LABS_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val labs = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsLabsFragment
        assertFalse(preferences.areThreadMessagesEnabled())

        labs.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THREAD_MESSAGES)!!.performClick()

        assertTrue(preferences.areThreadMessagesEnabled())
    }
}
