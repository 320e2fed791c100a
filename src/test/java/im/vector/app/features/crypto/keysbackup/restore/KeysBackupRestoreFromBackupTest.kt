/*
 * Checks the whole key backup restore flow. Another account prepares and creates a backup version
 * protected by a passphrase. Two room keys encrypted to that backup's public key are uploaded
 * straight to the server over HTTP. The app is then started and driven to the backup page, where
 * the restore screen is run twice: first with a wrong and then the right passphrase, then with the
 * recovery key. The second run depends on the keys the first one already imported, so the order
 * matters. Delete is confirmed last, and an HTTP request then checks that the server holds no
 * version.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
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
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519Agreement
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519PublicKey
import org.gallarel.android.sdk.internal.crypto.keysbackup.hkdfSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.hmacSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.randomKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Another session of the account made a key backup with a passphrase and put two room keys in it; the key backup page
 * (from home after the program's start from the launcher: the settings' "Security & Privacy") offers Restore, whose
 * screens refuse a wrong passphrase and restore with the right one, and with the recovery key, and Delete, which
 * deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreFromBackupTest {
    /**
     * A fresh session for each test instance, closed by tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun restoresTheBackupsKeysWithThePassphraseOrTheRecoveryKeyAndDeletesIt() {
        val other = program.otherAccount("alice")
        val backup = other.cryptoService().keysBackupService()
        // The info carries the backup's public key in authData and the recovery key used by the
        // second restore; runBlocking bridges the suspend calls.
        val info = runBlocking { backup.prepareKeysBackupVersion("backup passphrase") }
        val version = runBlocking { backup.createKeysBackupVersion(info) }.version
        val publicKey = Base64.getDecoder().decode(info.authData["public_key"] as String)
        // Builds two session entries, e.g. for 1: "s1":{"session_data":{...}} holding
        // {"session_key":"k1"}, joined by a comma; encrypt returns a JSON object, so it is
        // embedded without quotes.
        val sessions = (1..2).joinToString(",") { """"s$it":{"session_data":${encrypt(publicKey, """{"session_key":"k$it"}""")}}""" }
        // Uploaded with the other account's token to the version just created; put fails the test
        // unless the server answers 200.
        put("room_keys/keys?version=$version", other.sessionParams.credentials.accessToken, """{"rooms":{"!r:localhost":{"sessions":{$sessions}}}}""")

        val home = program.startFromLauncher()
        val manage = home.get().openKeysBackupFromSettings().get()
        // Looked up afresh on each call, and null until the rows are laid out; the same footer
        // button is later checked for the setup label.
        val restore = { rows(manage.window.decorView).firstNotNullOfOrNull { it.findViewById<Button>(R.id.keys_backup_settings_footer_button1) } }
        awaitMain { restore()?.text == program.app.getString(R.string.keys_backup_settings_restore) }
        restore()!!.performClick()

        // Because the version was made with a passphrase, the screen first asks for it; the hint
        // check below confirms that page.
        val passphrase = manage.startedScreen(KeysBackupRestoreActivity::class.java).get()
        awaitMain { passphrase.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret)?.hint == program.app.getString(R.string.keys_backup_restore_passphrase_hint) }
        // awaitKey, not awaitMain, because checking a passphrase derives its key first.
        submit(passphrase, "wrong passphrase")
        awaitKey { passphrase.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSecretError)?.text?.isNotEmpty() == true }
        submit(passphrase, "backup passphrase")
        awaitKey { passphrase.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSuccessText) != null }
        // Both uploaded sessions appear in the counts, matching the two entries built above.
        assertEquals(program.app.getString(R.string.keys_backup_restore_success, 2, 2), passphrase.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSuccessText)!!.text.toString())

        // A second restore from the same page, on the same backup.
        restore()!!.performClick()
        val key = manage.startedScreen(KeysBackupRestoreActivity::class.java).get()
        // This link switches the screen from the passphrase to the recovery key entry.
        awaitMain { key.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreOther)?.isShown == true }
        key.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreOther)!!.performClick()
        awaitMain { key.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret)?.hint == program.app.getString(R.string.keys_backup_restore_key_hint) }
        submit(key, info.recoveryKey)
        // A recovery key needs no passphrase rounds, so the shorter awaitMain is enough here.
        awaitMain { key.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSuccessText) != null }
        // Both keys were restored already by the passphrase: found again, none new.
        assertEquals(program.app.getString(R.string.keys_backup_restore_success, 0, 2), key.window.decorView.findViewById<TextView>(R.id.keysBackupRestoreSuccessText)!!.text.toString())

        // The page's Delete, confirmed, deletes the version on the server; the page then offers a new setup.
        rows(manage.window.decorView).firstNotNullOf { it.findViewById<Button>(R.id.keys_backup_settings_footer_button2) }.performClick()
        // Runs the main looper so the confirmation dialog is shown before it is fetched as the
        // latest dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { restore()?.text == program.app.getString(R.string.keys_backup_settings_setup) }
        // A 404 for the current version means the server no longer has any backup for the account.
        assertEquals(404, (URL("http://127.0.0.1:${program.server.port}/_matrix/client/r0/room_keys/version").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${other.sessionParams.credentials.accessToken}")
            responseCode
        })
        home.pause().stop().destroy()
        awaitMain { true }
    }

    /** As awaitMain, up to two minutes: the passphrase's key takes PBKDF2's 500000 rounds. */
    private fun awaitKey(done: () -> Boolean) {
        // 1200 checks with 100 ms sleeps make the two minutes.
        repeat(1200) {
            // Pending main-thread work runs before each check, so results posted to the main
            // thread are seen.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /**
     * Only sends the secret; the caller waits for the outcome.
     */
    private fun submit(activity: KeysBackupRestoreActivity, secret: String) {
        activity.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret)!!.setText(secret)
        activity.window.decorView.findViewById<Button>(R.id.keysBackupRestoreSubmit)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A room key encrypted for the backup as a client with the engine sends it (m.megolm_backup.v1.curve25519-aes-sha2). */
    private fun encrypt(publicKey: ByteArray, json: String): String {
        // A new ephemeral key for each session, whose public half goes into the result.
        val ephemeral = randomKey()
        // 80 bytes split below: 0–31 the AES key, 32–63 the MAC key, 64–79 the IV.
        val keys = hkdfSha256(curve25519Agreement(ephemeral, publicKey), ByteArray(0), ByteArray(0), 80)
        val ciphertext = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.copyOf(32), "AES"), IvParameterSpec(keys.copyOfRange(64, 80)))
            doFinal(json.toByteArray())
        }
        val b64 = Base64.getEncoder().withoutPadding()
        // The mac is the first 8 bytes of an HMAC over empty input, keyed with the middle 32
        // bytes; all fields are unpadded base64.
        return """{"ephemeral":"${b64.encodeToString(curve25519PublicKey(ephemeral))}","ciphertext":"${b64.encodeToString(ciphertext)}",""" +
                """"mac":"${b64.encodeToString(hmacSha256(keys.copyOfRange(32, 64), ByteArray(0)).copyOf(8))}"}"""
    }

    /**
     * Sends a PUT to the local server's client r0 API on the test server's port, with the token as
     * a Bearer header.
     */
    private fun put(path: String, token: String, body: String) = (URL("http://127.0.0.1:${program.server.port}/_matrix/client/r0/$path").openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"
        doOutput = true
        setRequestProperty("Authorization", "Bearer $token")
        outputStream.use { it.write(body.toByteArray()) }
        // Fails the test at once if the upload is refused.
        assertEquals(200, responseCode)
    }
}
