/*
 * Opens the security and privacy page from Settings and checks two of its rows. The device id row
 * must show the signed-in session's device id. Clicking the export-keys row must start a
 * document-creation activity for a result, which Robolectric records on the settings activity
 * instead of launching.
 */
package im.vector.app.features.settings

import android.content.Intent
import androidx.preference.Preference
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VectorSettingsSecurityPrivacyFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun showsThisSessionAndAsksWhereToExportTheKeys() {
        val activity = program.openSettings()
        val security = activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY") as VectorSettingsSecurityPrivacyFragment

        assertEquals(program.session.sessionParams.deviceId,
                security.findPreference<Preference>("SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY")!!.summary)
        security.findPreference<Preference>("SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY")!!.performClick()
        // The settings activity hosts the page, so the launch is read from that activity's shadow,
        // and only its action is compared.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
