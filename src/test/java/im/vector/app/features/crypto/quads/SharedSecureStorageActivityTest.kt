package im.vector.app.features.crypto.quads

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openSecureStorageFromHome
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The secure storage screen reached from home by the user's steps (the verification sheet's scanner sends the user to
 * the recovery key), on the account's secret storage: its default key "K" (no passphrase) and the cross-signing secrets
 * encrypted with it, put on the chat server stand-in through the SDK before the launch; the program's own sync brings
 * them into its store.
 */
@RunWith(RobolectricTestRunner::class)
class SharedSecureStorageActivityTest {
    private val program = ProgramSession()
    private val privateKey = ByteArray(32) { (it * 5 + 1).toByte() }

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        program.close()
    }

    @Test
    fun theRecoveryKeyUnlocksTheStorageAndTheSecretsAreReturned() {
        val activity = start()

        submit(activity, recoveryKey(privateKey))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getBundleExtra(SharedSecureStorageActivity.EXTRA_DATA_RESULT)!!
        assertEquals(SECRETS.map { "$it seed" }, SECRETS.map { result.getString(it) })
    }

    @Test
    fun anotherWellFormedKeyIsRefusedByTheStoragesCheck() {
        val activity = start()

        submit(activity, recoveryKey(ByteArray(32) { 9 }))

        assertFalse(activity.isFinishing)
        val error = activity.view<TextView>(R.id.keysBackupRestoreSecretError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("The secure storage could not be unlocked with this recovery key", error.text.toString())
    }

    private fun start(): SharedSecureStorageActivity {
        val (_, checkMac) = encrypt(privateKey, "", ByteArray(32), IV)
        val accountData = mapOf(
                "m.secret_storage.default_key" to mapOf("key" to "K"),
                "m.secret_storage.key.K" to mapOf("algorithm" to "m.secret_storage.v1.aes-hmac-sha2", "iv" to b64(IV), "mac" to b64(checkMac))
        ) + SECRETS.associateWith { name ->
            val (ciphertext, mac) = encrypt(privateKey, name, "$name seed".toByteArray(), IV)
            mapOf("encrypted" to mapOf("K" to mapOf("ciphertext" to b64(ciphertext), "iv" to b64(IV), "mac" to b64(mac))))
        }
        runBlocking { accountData.forEach { (type, content) -> program.session.accountDataService().updateUserAccountData(type, content) } }
        val (home, activity) = program.openSecureStorageFromHome()
        this.home = home
        return activity
    }

    private fun submit(activity: SharedSecureStorageActivity, key: String) {
        // The page is chosen once the view model's state, set off the main thread, reaches the screen.
        awaitMain { activity.window.decorView.findViewById<View>(R.id.keysBackupRestoreSecret)?.isShown == true }
        activity.view<EditText>(R.id.keysBackupRestoreSecret).setText(key)
        activity.view<View>(R.id.keysBackupRestoreSubmit).performClick()
        // The secret is read off the main thread.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing || activity.view<View>(R.id.keysBackupRestoreSecretError).visibility == View.VISIBLE) return
            Thread.sleep(20)
        }
    }

    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)!!

    /** The recovery key of [key]: header 0x8B 0x01, the key, a parity byte, in base58. */
    private fun recoveryKey(key: ByteArray): String {
        val bytes = byteArrayOf(0x8B.toByte(), 0x01) + key
        var value = BigInteger(1, bytes + bytes.fold(0) { parity, byte -> parity xor byte.toInt() }.toByte())
        val text = StringBuilder()
        while (value > BigInteger.ZERO) {
            val (quotient, remainder) = value.divideAndRemainder(BigInteger.valueOf(58))
            text.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"[remainder.toInt()])
            value = quotient
        }
        return text.chunked(4).joinToString(" ")
    }

    /** The secret storage encryption: HKDF-SHA-256 (zero salt, the name as info) to AES-256-CTR and HMAC-SHA-256 keys. */
    private fun encrypt(key: ByteArray, name: String, plaintext: ByteArray, iv: ByteArray): Pair<ByteArray, ByteArray> {
        fun hmac(macKey: ByteArray, data: ByteArray) = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(macKey, "HmacSHA256")); doFinal(data) }
        val prk = hmac(ByteArray(32), key)
        val aesKey = hmac(prk, name.toByteArray() + byteArrayOf(1))
        val macKey = hmac(prk, aesKey + name.toByteArray() + byteArrayOf(2))
        val ciphertext = Cipher.getInstance("AES/CTR/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
            doFinal(plaintext)
        }
        return ciphertext to hmac(macKey, ciphertext)
    }

    private fun b64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

    private companion object {
        val SECRETS = listOf("m.cross_signing.master", "m.cross_signing.self_signing", "m.cross_signing.user_signing")
        val IV = ByteArray(16) { (it + 40).toByte() }
    }
}
