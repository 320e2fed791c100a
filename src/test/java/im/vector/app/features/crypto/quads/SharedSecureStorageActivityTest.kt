package im.vector.app.features.crypto.quads

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.internal.crypto.secrets.DefaultSharedSecretStorageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SharedSecureStorageActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val privateKey = ByteArray(32) { (it * 5 + 1).toByte() }
    private val masterKey = "master key seed"

    /** The account data: the default key "K" (no passphrase) and the master key secret encrypted with it. */
    private val accountData = run {
        val (checkCiphertext, checkMac) = encrypt(privateKey, "", ByteArray(32), IV)
        check(checkCiphertext.size == 32)
        val (ciphertext, mac) = encrypt(privateKey, MASTER_KEY, masterKey.toByteArray(), IV)
        listOf(
                UserAccountDataEvent("m.secret_storage.default_key", mapOf("key" to "K")),
                UserAccountDataEvent("m.secret_storage.key.K", mapOf(
                        "algorithm" to "m.secret_storage.v1.aes-hmac-sha2", "iv" to b64(IV), "mac" to b64(checkMac))),
                UserAccountDataEvent(MASTER_KEY, mapOf("encrypted" to mapOf("K" to mapOf(
                        "ciphertext" to b64(ciphertext), "iv" to b64(IV), "mac" to b64(mac)))))
        )
    }

    private val session = object : Session by unimplemented<Session>() {
        private val service = DefaultSharedSecretStorageService(object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
            override fun getUserAccountDataEvents(filterType: Set<String>) = accountData.filter { it.type in filterType }
        })

        override fun sharedSecretStorageService() = service
    }

    @Test
    fun theRecoveryKeyUnlocksTheStorageAndTheSecretIsReturned() {
        val activity = start()

        submit(activity, recoveryKey(privateKey))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(masterKey, shadowOf(activity).resultIntent.getBundleExtra(SharedSecureStorageActivity.EXTRA_DATA_RESULT)?.getString(MASTER_KEY))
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
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val stringProvider = StringProvider(app.resources)
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SharedSecureStorageViewModel::class.java to SharedSecureStorageViewModel_Factory_Impl(
                                // Matrix can't start on the JVM (no Realm native library) and the view model doesn't call it.
                                SharedSecureStorageViewModel_Factory.create({ stringProvider }, { session }, { allocate(Matrix::class.java) })
                        )
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SharedSecureStorageActivity_GeneratedInjector {
                override fun injectSharedSecureStorageActivity(sharedSecureStorageActivity: SharedSecureStorageActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SharedSecuredStorageKeyFragment_GeneratedInjector {
                    override fun injectSharedSecuredStorageKeyFragment(sharedSecuredStorageKeyFragment: SharedSecuredStorageKeyFragment) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(SharedSecureStorageActivity::class.java,
                SharedSecureStorageActivity.newIntent(app, null, listOf(MASTER_KEY))).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun submit(activity: SharedSecureStorageActivity, key: String) {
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

    private fun <T> allocate(type: Class<T>): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    private companion object {
        const val MASTER_KEY = "m.cross_signing.master"
        val IV = ByteArray(16) { (it + 40).toByte() }
    }
}
