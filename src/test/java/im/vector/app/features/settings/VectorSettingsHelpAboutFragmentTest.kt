package im.vector.app.features.settings

import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.core.resources.AppInfoProvider
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.version.VersionProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VectorSettingsHelpAboutFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun helpAndAboutShowsTheInstalledVersion() {
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsHelpAboutFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsHelpAboutFragment(vectorSettingsHelpAboutFragment: VectorSettingsHelpAboutFragment) {
                        vectorSettingsHelpAboutFragment.versionProvider = VersionProvider(AppInfoProvider(app), BuildMeta())
                        vectorSettingsHelpAboutFragment.buildMeta = BuildMeta()
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsRootFragment
        root.findPreference<Preference>("SETTINGS_HELP_ABOUT_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val about = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsHelpAboutFragment

        assertEquals("1.0", about.findPreference<Preference>("SETTINGS_VERSION_PREFERENCE_KEY")!!.summary)
        assertEquals("com.fenlavel.chat", about.findPreference<Preference>("SETTINGS_APPLICATION_ID_PREFERENCE_KEY")!!.summary)
    }
}
