package im.vector.app.features.settings.notifications

import android.app.NotificationManager
import android.widget.TextView
import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.sync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VectorSettingsNotificationsTroubleshootFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun runsItsTestsOnTheProgramsOwnStateAndShowsEachResult() {
        program.sync()
        val activity = program.openSettings()
        val notifications = activity.tap("SETTINGS_NOTIFICATIONS_KEY") as VectorSettingsNotificationPreferenceFragment
        notifications.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE)!!.performClick()
        val troubleshooter = activity.tap("SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY")

        val results = rows(troubleshooter.requireView()).map {
            it.requireViewById<TextView>(R.id.troubleshootTestTitle).text.toString() to it.requireViewById<TextView>(R.id.troubleshootTestStatus).text.toString()
        }
        assertEquals(listOf("System settings" to "Passed", "Account settings" to "Passed", "Session settings" to "Failed",
                "Custom settings" to "Passed", "Notification display" to "Passed"), results)
        assertEquals(1, shadowOf(program.app.getSystemService(NotificationManager::class.java)!!).allNotifications.size)
    }
}
