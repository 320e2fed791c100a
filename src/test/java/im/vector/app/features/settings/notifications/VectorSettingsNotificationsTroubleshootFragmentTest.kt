/*
 * Exercises the notification troubleshooter against the program's own session, server and push
 * state. Each test first sets device conditions through Robolectric shadows or the UnifiedPush
 * library, and most have a token delivered as if from Firebase so a pusher gets registered. The
 * troubleshooter is then opened through settings, and each row's title and status text is read.
 * Waiting for the last check, "Notification display", to pass marks the point after which the rows
 * are asserted on.
 */
package im.vector.app.features.settings.notifications

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.unifiedpush.android.connector.UnifiedPush

@RunWith(RobolectricTestRunner::class)
class VectorSettingsNotificationsTroubleshootFragmentTest {
    /**
     * A fresh program for each test, closed by tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    /** Google's push service gives a token, which the program makes the device's pusher. */
    private fun receiveGooglesToken() {
        program.sync()
        program.deliverThroughFirebase(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // Polls the session's pushers on the main looper until at least one exists, so the
        // troubleshooter's checks find it.
        awaitMain { runBlocking { program.session.pushersService().getPushers() }.isNotEmpty() }
    }

    /** The troubleshooter, opened from the settings' notifications, once its tests have run. */
    private fun openTroubleshooter(): Fragment =
            program.openSettings().apply { tap("SETTINGS_NOTIFICATIONS_KEY") }.tap("SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY")
                    .also { troubleshooter -> awaitMain { result(troubleshooter, "Notification display") == "Passed" } }

    /**
     * single fails the test if no row, or more than one row, has exactly this title.
     */
    private fun row(troubleshooter: Fragment, title: String) =
            rows(troubleshooter.requireView()).single { it.requireViewById<TextView>(R.id.troubleshootTestTitle).text == title }

    /**
     * The status text of the titled row, such as "Passed" or "Failed".
     */
    private fun result(troubleshooter: Fragment, title: String) = row(troubleshooter, title).requireViewById<TextView>(R.id.troubleshootTestStatus).text.toString()

    @Test
    fun runsItsTestsOnTheProgramsOwnStateAndShowsEachResult() {
        receiveGooglesToken()
        val activity = program.openSettings()
        val notifications = activity.tap("SETTINGS_NOTIFICATIONS_KEY") as VectorSettingsNotificationPreferenceFragment
        // Turns this session's notifications off, which the expected list below reports as a
        // failed "Session settings" check.
        notifications.findPreference<Preference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE)!!.performClick()
        val troubleshooter = activity.tap("SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY")

        // This is recomputed on each call, so polling sees the list as it is redrawn; each entry
        // pairs a row title with its status text.
        fun results() = rows(troubleshooter.requireView()).map {
            it.requireViewById<TextView>(R.id.troubleshootTestTitle).text.toString() to it.requireViewById<TextView>(R.id.troubleshootTestStatus).text.toString()
        }
        // the pusher's checks ask the server and its push gateway
        awaitMain { results().last().second == "Passed" }
        // on this machine the system optimises the app's battery use and data saver is off
        assertEquals(listOf("System settings" to "Passed", "Account settings" to "Passed", "Session settings" to "Failed",
                "Custom settings" to "Passed", "Battery optimization" to "Failed", "Background data" to "Passed", "Token registration" to "Passed",
                "Push method" to "Passed", "Push services" to "Passed", "Push endpoint" to "Passed",
                "Push gateway" to "Passed", "Pusher registration" to "Passed", "Test push" to "Passed", "Notification display" to "Passed"), results())
        // The run leaves exactly one notification posted with the system's notification manager.
        assertEquals(1, shadowOf(program.app.getSystemService(NotificationManager::class.java)!!).allNotifications.size)
    }

    @Test
    fun batteryOptimizationsQuickFixAsksTheSystemForTheExemptionAndTheCheckPassesOnceGranted() {
        receiveGooglesToken()
        val troubleshooter = openTroubleshooter()
        val fix = row(troubleshooter, "Battery optimization").requireViewById<Button>(R.id.troubleshootTestButton)
        assertEquals("Ignore optimization", fix.text)
        fix.performClick()

        val activity = shadowOf(troubleshooter.requireActivity())
        // The quick fix is started for a result, so it is read from the for-result record rather
        // than from nextStartedActivity.
        val request = activity.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals(Uri.parse("package:com.fenlavel.chat"), request.data)
        // The exemption is granted in the shadow before the result is delivered, so the check that
        // runs on return sees the app as no longer optimised.
        shadowOf(program.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(program.app.packageName, true)
        // Delivering the result to the activity drives the re-run awaited below.
        activity.receiveResult(request, Activity.RESULT_OK, null)
        awaitMain { result(troubleshooter, "Battery optimization") == "Passed" }
        // Once the check has passed, its fix button is hidden.
        assertFalse(row(troubleshooter, "Battery optimization").requireViewById<Button>(R.id.troubleshootTestButton).isVisible)
    }

    @Test
    fun dataSaverRestrictingTheAppAndNoPusherForTheTokenAtTheServerFailTheirChecks() {
        // Data saver is set to restrict the app before the troubleshooter opens, so the
        // "Background data" check reads this status.
        shadowOf(program.app.getSystemService(ConnectivityManager::class.java)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        receiveGooglesToken()
        // the server drops the token's pusher
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/pushers/set")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}")
                .post("""{"app_id":"com.fenlavel.chat","pushkey":"fcm-token-1"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val troubleshooter = openTroubleshooter()
        assertEquals("Failed", result(troubleshooter, "Background data"))
        assertEquals("Failed", result(troubleshooter, "Token registration"))
    }

    @Test
    fun withAUnifiedPushDistributorChosenTheChecksOfGooglesPushAreLeftOut() {
        // A distributor is saved before the sync, and no Google token is delivered in this test.
        UnifiedPush.saveDistributor(program.app, "org.example.distributor")
        program.sync()
        val troubleshooter = openTroubleshooter()
        val titles = rows(troubleshooter.requireView()).map { it.requireViewById<TextView>(R.id.troubleshootTestTitle).text.toString() }
        // subList(3, 6) takes rows 3 to 5. In the full run those rows are Custom settings, Battery
        // optimization and Background data. Here Push method follows Battery optimization
        // directly, so "Background data" and "Token registration" are left out.
        assertEquals(listOf("Custom settings", "Battery optimization", "Push method"), titles.subList(3, 6))
    }
}
