package im.vector.app.features.crypto.keysbackup.restore

import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreFromKeyViewModelTest {

    private val restoredWith = mutableListOf<String>()
    private val version = KeysVersionResult("m.megolm_backup.v1.curve25519-aes-sha2", emptyMap(), "1")

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                override suspend fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String): ImportRoomKeysResult {
                    restoredWith += recoveryKey
                    return ImportRoomKeysResult(4, 4)
                }
            }
        }
    }

    private val stringProvider = StringProvider(ApplicationProvider.getApplicationContext<android.content.Context>().resources)

    // The shared view model keeps the SDK root only to be built by the graph; Matrix can't start here (no Realm
    // native library on the JVM), so the test takes an instance whose constructor did not run.
    private val sharedViewModel = KeysBackupRestoreSharedViewModel_Factory.newInstance(stringProvider, allocate(Matrix::class.java)).apply {
        initSession(this@KeysBackupRestoreFromKeyViewModelTest.session)
        keyVersionResult.value = version
    }

    private val viewModel = KeysBackupRestoreFromKeyViewModel_Factory.newInstance(stringProvider)

    /** A recovery key: header 0x8B 0x01, 32 key bytes, a parity byte, in base58, in groups of four letters. */
    private val recoveryKey = run {
        val bytes = byteArrayOf(0x8B.toByte(), 0x01) + ByteArray(32) { (it * 7 + 3).toByte() }
        val withParity = bytes + bytes.fold(0) { parity, byte -> parity xor byte.toInt() }.toByte()
        val alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        var value = BigInteger(1, withParity)
        val text = StringBuilder()
        while (value > BigInteger.ZERO) {
            val (quotient, remainder) = value.divideAndRemainder(BigInteger.valueOf(58))
            text.insert(0, alphabet[remainder.toInt()])
            value = quotient
        }
        text.chunked(4).joinToString(" ")
    }

    @Test
    fun aWellFormedRecoveryKeyRestoresTheBackup() {
        viewModel.updateCode(recoveryKey)
        viewModel.recoverKeys(sharedViewModel)

        assertNull(viewModel.recoveryCodeErrorText.value)
        assertEquals(listOf(recoveryKey), restoredWith)
        assertEquals(KeysBackupRestoreSharedViewModel.NAVIGATE_TO_SUCCESS, sharedViewModel.navigateEvent.value)
    }

    @Test
    fun aMistypedRecoveryKeyIsRefusedWithoutAskingTheBackup() {
        // One letter changed: the parity byte no longer matches.
        val typo = recoveryKey.replaceFirst(recoveryKey[10], if (recoveryKey[10] == 'a') 'b' else 'a')
        viewModel.updateCode(typo)
        viewModel.recoverKeys(sharedViewModel)

        assertEquals("This is not a valid recovery key", viewModel.recoveryCodeErrorText.value)
        assertEquals(emptyList<String>(), restoredWith)
    }

    private fun <T> allocate(type: Class<T>): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
}
