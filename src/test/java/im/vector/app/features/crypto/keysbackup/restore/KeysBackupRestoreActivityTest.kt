/*
 * Creates a key backup version from another login, opens the key backup settings so they show that
 * backup's Restore button, then deletes the version on the server with a raw request. Restore is
 * tapped only after that deletion. The restore screen must find no backup, show the no-backup
 * message in an alert, and finish once the alert's positive button is pressed.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.openKeysBackupFromSettings
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The key backup restore, opened by the key backup page's Restore (home, the settings' "Security & Privacy"), when the
 * backup the page showed is gone from the server: another device of the account deleted it meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun withoutABackupOnTheServerTheScreenSaysSoAndCloses() {
        // A second login under the name alice; it creates the backup that alice's program later
        // shows.
        val other = program.otherAccount("alice")
        val backup = other.cryptoService().keysBackupService()
        // Passing null to prepareKeysBackupVersion gives a backup with no passphrase. The version
        // string returned names the path deleted later.
        val version = runBlocking { backup.createKeysBackupVersion(backup.prepareKeysBackupVersion(null)) }.version
        val home = program.startFromLauncher()
        val manage = home.get().openKeysBackupFromSettings().get()
        // A lambda, so each call searches the rows again; it gives null until the footer row
        // holding the button is bound.
        val restore = { rows(manage.window.decorView).firstNotNullOfOrNull { it.findViewById<Button>(R.id.keys_backup_settings_footer_button1) } }
        // The Restore label shows only once the page has loaded the backup.
        awaitMain { restore()?.text == program.app.getString(R.string.keys_backup_settings_restore) }
        // The version is deleted after the page showed it, so the page still offers Restore for a
        // version the server no longer has.
        program.askServer(other, "DELETE", "room_keys/version/$version", "{}")

        restore()!!.performClick()
        val activity = manage.startedScreen(KeysBackupRestoreActivity::class.java).get()
        // The restore screen asks the server before the alert appears, so the test waits for it.
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(program.app.getString(R.string.keys_backup_restore_no_backup), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Pressing the alert's positive button must close the restore screen.
        assertTrue(activity.isFinishing)
        home.pause().stop().destroy()
        awaitMain { true }
    }
}
