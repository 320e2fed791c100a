package im.vector.app.features.crypto.keysbackup.settings

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupVersionTrust
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeysBackupSettingsViewModelTest {

    private val deleted = mutableListOf<String>()
    private var listener: KeysBackupStateListener? = null

    private val keysBackupService = object : KeysBackupService by unimplemented<KeysBackupService>() {
        var version: KeysVersionResult? = KeysVersionResult("m.megolm_backup.v1.curve25519-aes-sha2", emptyMap(), "3")

        override fun getState() = if (version == null) KeysBackupState.Disabled else KeysBackupState.ReadyToBackUp
        override fun addListener(listener: KeysBackupStateListener) {
            this@KeysBackupSettingsViewModelTest.listener = listener
        }
        override fun removeListener(listener: KeysBackupStateListener) = Unit
        override fun getTotalNumbersOfKeys() = 0
        override fun getTotalNumbersOfBackedUpKeys() = 0
        override suspend fun getCurrentVersion() = version
        override suspend fun getKeysBackupTrust(keysVersionResult: KeysVersionResult) = KeysBackupVersionTrust(usable = true)
        override suspend fun deleteBackup(version: String) {
            deleted += version
            this.version = null
            listener?.onStateChange(KeysBackupState.Disabled)
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = keysBackupService
        }
    }

    @Test
    fun deletingTheBackupDeletesTheServersVersionAndShowsNoBackup() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val viewModel = KeysBackupSettingsViewModel_Factory.newInstance(KeysBackupSettingViewState(), session)
        withState(viewModel) {
            assertEquals("3", it.keysBackupVersion?.version)
            assertEquals(Success(KeysBackupVersionTrust(usable = true)), it.keysBackupVersionTrust)
        }

        viewModel.handle(KeyBackupSettingsAction.DeleteKeyBackup)

        assertEquals(listOf("3"), deleted)
        withState(viewModel) {
            assertEquals(KeysBackupState.Disabled, it.keysBackupState)
            assertNull(it.keysBackupVersion)
        }
    }
}
