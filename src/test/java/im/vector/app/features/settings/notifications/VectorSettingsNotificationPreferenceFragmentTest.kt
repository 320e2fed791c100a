package im.vector.app.features.settings.notifications

import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.time.NoOpClock
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsActivity_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsRootFragment
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VectorSettingsNotificationPreferenceFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun turnsThisSessionsNotificationsOffAndOpensTheSystemSettings() {
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsNotificationPreferenceFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsNotificationPreferenceFragment(
                            vectorSettingsNotificationPreferenceFragment: VectorSettingsNotificationPreferenceFragment) = Unit
                }
            }
        }
        val preferences = VectorPreferences(app, NoOpClock(), BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), StringProvider(app.resources))
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsRootFragment
        root.findPreference<Preference>("SETTINGS_NOTIFICATIONS_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val notifications = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsNotificationPreferenceFragment

        notifications.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE)!!.performClick()
        assertFalse(preferences.areNotificationEnabledForDevice())

        notifications.findPreference<Preference>("SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY")!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
