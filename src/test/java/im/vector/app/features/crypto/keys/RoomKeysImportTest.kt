/*
 * Exercises the room-key import in the security settings with a key file made by export, which
 * encrypts a JSON array of two sessions under a passphrase. importFile walks through one import:
 * tap the row, answer the document picker with the file's Uri, type the passphrase into the dialog
 * and confirm. The same file is imported twice. With the wrong passphrase it must be refused by a
 * toast; with the right one both keys must be imported.
 */
package im.vector.app.features.crypto.keys

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import org.gallarel.android.sdk.internal.crypto.keysbackup.hmacSha256
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * From the launcher, home's Settings, "Security & Privacy", the room keys' import: the picked key file (made here with
 * the format's passphrase encryption) is refused with a wrong passphrase, and its two keys are imported with the right one.
 */
@RunWith(RobolectricTestRunner::class)
class RoomKeysImportTest {
    /**
     * One program session per test instance, closed in tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun importsTheKeysOfAPassphraseEncryptedFile() {
        // A temporary file that the JVM deletes on exit; the picker result points at it.
        val file = File.createTempFile("room-keys", ".txt").apply { deleteOnExit() }
        file.writeText(export("file passphrase", """[{"room_id":"!r:localhost","session_id":"s1","session_key":"k1"},""" +
                """{"room_id":"!r:localhost","session_id":"s2","session_key":"k2"}]"""))
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Settings")
        val settings = home.get().startedScreen(VectorSettingsActivity::class.java).get()
        settings.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")

        // With another passphrase the derived keys differ, so the import must fail. Only the
        // toast's opening words are checked.
        importFile(settings, file, "wrong passphrase")
        awaitMain { ShadowToast.getTextOfLatestToast()?.startsWith("The key file could not be used") == true }
        importFile(settings, file, "file passphrase")
        // "2 of 2" matches the two entries, s1 and s2, written into the file.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Imported 2 of 2 keys" }
        home.pause().stop().destroy()
    }

    /** The import row's tap: the file picked is [file], and [passphrase] is typed in the dialog that asks it. */
    private fun importFile(settings: VectorSettingsActivity, file: File, passphrase: String) {
        settings.tap("SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY")
        // The import row starts a picker for a result; that request's intent is taken here and
        // must be ACTION_OPEN_DOCUMENT.
        val pick = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        // Hands the picker's result back to settings as if the user had picked the file.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Runs the result's handling so the passphrase dialog is shown before it is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches the dialog's view tree depth-first for its first EditText.
        fun editText(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) }
        }
        editText(dialog.window!!.decorView)!!.setText(passphrase)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** A key export file: armoured base64 of version 1, salt, iv, rounds, the AES-256-CTR ciphertext and the HMAC-SHA-256. */
    private fun export(passphrase: String, json: String): String {
        // A random 16-byte salt and IV on each call, so two exports of the same JSON differ.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // PBKDF2 with HMAC-SHA-512, 10000 rounds and 512 bits gives 64 bytes: the first 32 bytes
        // are the AES key and the last 32 bytes are the HMAC key.
        val keys = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(PBEKeySpec(passphrase.toCharArray(), salt, 10000, 512)).encoded
        val ciphertext = Cipher.getInstance("AES/CTR/NoPadding").run {
            // AES-256 in CTR mode with the random IV needs no padding, so the ciphertext is as
            // long as the JSON bytes.
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.copyOf(32), "AES"), IvParameterSpec(iv))
            doFinal(json.toByteArray())
        }
        // 1 version byte, 16 salt bytes, 16 IV bytes and 4 round bytes make a 37-byte header ahead
        // of the ciphertext. ByteBuffer writes the rounds as big-endian.
        val body = byteArrayOf(1) + salt + iv + ByteBuffer.allocate(4).putInt(10000).array() + ciphertext
        // The HMAC covers the whole body and adds 32 bytes, so n bytes of JSON give 37 + n + 32
        // bytes. The MIME encoder breaks the base64 into lines between the two armour lines.
        return "-----BEGIN MEGOLM SESSION DATA-----\n${Base64.getMimeEncoder().encodeToString(body + hmacSha256(keys.copyOfRange(32, 64), body))}\n" +
                "-----END MEGOLM SESSION DATA-----\n"
    }
}
