/*
 * Starts the app with no backup on the server and opens the key backup page from settings. It
 * waits until the first row's status says the keys are not backed up, then clicks the footer
 * button in the second row. The next started activity must be the backup setup.
 */
package im.vector.app.features.crypto.keysbackup.settings

import android.widget.Button
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openKeysBackupFromSettings
import im.vector.app.test.startFromLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The key backup page, opened from home by the settings' "Security & Privacy" after the program's start from the launcher. */
@RunWith(RobolectricTestRunner::class)
class KeysBackupManageActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun withoutABackupOnTheServerTheSettingsSayItIsOffAndOfferTheSetup() {
        val home = program.startFromLauncher()
        val activity = home.get().openKeysBackupFromSettings().get()
        // Row 0 is read again on each check, since its text changes while the state loads.
        val status = { rows(activity.window.decorView)[0].findViewById<TextView>(R.id.settings_helper_text)!!.text.toString() }
        awaitMain { status() == "Your keys are not backed up from this session." }

        rows(activity.window.decorView)[1].findViewById<Button>(R.id.keys_backup_settings_footer_button1)!!.performClick()
        // The shadow records the started intent, so only its target class is compared.
        assertEquals(KeysBackupSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        home.pause().stop().destroy()
        awaitMain { true }
    }
}
