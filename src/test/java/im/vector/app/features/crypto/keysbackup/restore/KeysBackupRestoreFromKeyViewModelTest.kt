package im.vector.app.features.crypto.keysbackup.restore

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

/**
 * The recovery key step of the backup restore, with the view models the restore screen gets from the program's graph
 * (opened with its own intent, for the signed-in user): a mistyped key is refused before the backup is asked.
 * The chat server stand-in holds no backup and the encryption stand-in restores none, so a key's restore itself is
 * not run here; the screen's no-backup answer is KeysBackupRestoreActivityTest's.
 */
@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreFromKeyViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aMistypedRecoveryKeyIsRefusedWithoutAskingTheBackup() {
        val activity = Robolectric.buildActivity(KeysBackupRestoreActivity::class.java, KeysBackupRestoreActivity.intent(program.app)).setup().get()
        val viewModels = ViewModelProvider(activity, EntryPoints.get(activity, ActivityEntryPoint::class.java).getViewModelFactoryMap())
        val shared = viewModels[KeysBackupRestoreSharedViewModel::class.java]
        val viewModel = viewModels[KeysBackupRestoreFromKeyViewModel::class.java]
        awaitMain { shared.keyVersionResultError.value != null }

        // One letter changed: the parity byte no longer matches.
        val key = recoveryKey()
        viewModel.updateCode(key.replaceFirst(key[10], if (key[10] == 'a') 'b' else 'a'))
        viewModel.recoverKeys(shared)

        assertEquals("This is not a valid recovery key", viewModel.recoveryCodeErrorText.value)
        assertNull(shared.loadingEvent.value)
    }

    /** A recovery key: header 0x8B 0x01, 32 key bytes, a parity byte, in base58, in groups of four letters. */
    private fun recoveryKey(): String {
        val bytes = byteArrayOf(0x8B.toByte(), 0x01) + ByteArray(32) { (it * 7 + 3).toByte() }
        var value = BigInteger(1, bytes + bytes.fold(0) { parity, byte -> parity xor byte.toInt() }.toByte())
        val text = StringBuilder()
        while (value > BigInteger.ZERO) {
            val (quotient, remainder) = value.divideAndRemainder(BigInteger.valueOf(58))
            text.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"[remainder.toInt()])
            value = quotient
        }
        return text.chunked(4).joinToString(" ")
    }
}
