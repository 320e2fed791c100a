/*
 * Checks that the restore screen refuses a recovery key from a different backup. A version is
 * created without a passphrase, and a second prepared version, never uploaded, gives a recovery
 * key that is well formed but does not match. The app is then driven from launch to the backup
 * page and its restore screen. The key is sent with the keyboard's done action instead of the
 * submit button.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openKeysBackupFromSettings
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The restore screen of a key backup made without a passphrase (opened from home's settings): a wrong recovery key, typed and sent with the keyboard's "done", shows its error. */
@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreFromKeyTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // Lets one second of delayed main-thread work run before the session is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aWrongRecoveryKeySentFromTheKeyboardShowsItsError() {
        val backup = program.otherAccount("alice").cryptoService().keysBackupService()
        // With no passphrase, the screen opens straight on the recovery key entry, as the hint
        // check below confirms.
        runBlocking { backup.createKeysBackupVersion(backup.prepareKeysBackupVersion(null)) }
        // Never created on the server, so its key matches nothing there.
        val wrongKey = runBlocking { backup.prepareKeysBackupVersion(null) }.recoveryKey

        val home = program.startFromLauncher()
        val manage = home.get().openKeysBackupFromSettings().get()
        val restore = { rows(manage.window.decorView).firstNotNullOfOrNull { it.findViewById<Button>(R.id.keys_backup_settings_footer_button1) } }
        awaitMain { restore()?.text == program.app.getString(R.string.keys_backup_settings_restore) }
        restore()!!.performClick()
        val screen = manage.startedScreen(KeysBackupRestoreActivity::class.java).get()
        val field = { screen.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret) }
        awaitMain { field()?.hint == program.app.getString(R.string.keys_backup_restore_key_hint) }
        field()!!.setText(wrongKey)
        // Goes through the editor action path rather than the submit button.
        field()!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { screen.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSecretError)?.text?.toString() ==
                program.app.getString(R.string.keys_backup_recovery_key_wrong) }
        home.pause().stop().destroy()
    }
}
