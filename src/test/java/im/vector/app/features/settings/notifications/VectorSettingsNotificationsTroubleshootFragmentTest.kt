package im.vector.app.features.settings.notifications

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.deliverThroughFirebase
import kotlinx.coroutines.runBlocking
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
        program.deliverThroughFirebase(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        awaitMain { runBlocking { program.session.pushersService().getPushers() }.isNotEmpty() }
        val activity = program.openSettings()
        val notifications = activity.tap("SETTINGS_NOTIFICATIONS_KEY") as VectorSettingsNotificationPreferenceFragment
        notifications.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE)!!.performClick()
        val troubleshooter = activity.tap("SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY")

        fun results() = rows(troubleshooter.requireView()).map {
            it.requireViewById<TextView>(R.id.troubleshootTestTitle).text.toString() to it.requireViewById<TextView>(R.id.troubleshootTestStatus).text.toString()
        }
        // the pusher's checks ask the server and its push gateway
        awaitMain { results().last().second == "Passed" }
        assertEquals(listOf("System settings" to "Passed", "Account settings" to "Passed", "Session settings" to "Failed",
                "Custom settings" to "Passed", "Push method" to "Passed", "Push services" to "Passed", "Push endpoint" to "Passed",
                "Push gateway" to "Passed", "Pusher registration" to "Passed", "Test push" to "Passed", "Notification display" to "Passed"), results())
        assertEquals(1, shadowOf(program.app.getSystemService(NotificationManager::class.java)!!).allNotifications.size)
    }
}
