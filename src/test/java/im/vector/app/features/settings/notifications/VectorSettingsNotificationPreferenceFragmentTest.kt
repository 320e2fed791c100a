/*
 * Opens the notification settings page and clicks two of its preferences. The per-device switch
 * must turn off this session's notifications in the stored preferences. The system entry must
 * start the platform's per-app notification settings for this package. Started intents are read
 * from the activity's shadow.
 */
package im.vector.app.features.settings.notifications

import android.provider.Settings
import androidx.preference.Preference
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VectorSettingsNotificationPreferenceFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun turnsThisSessionsNotificationsOffAndOpensTheSystemSettings() {
        val activity = program.openSettings()
        val notifications = activity.tap("SETTINGS_NOTIFICATIONS_KEY") as VectorSettingsNotificationPreferenceFragment

        notifications.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE)!!.performClick()
        assertFalse(program.graph.getVectorPreferences().areNotificationEnabledForDevice())

        notifications.findPreference<Preference>("SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY")!!.performClick()
        // This consumes the recorded intent and is null if the click started nothing.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(program.app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
