package im.vector.app.features.crypto.keysbackup.setup

import app.time.NoOpClock
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersion
import org.gallarel.android.sdk.api.session.crypto.keysbackup.MegolmBackupCreationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeysBackupSetupSharedViewModelTest {

    private val created = mutableListOf<MegolmBackupCreationInfo>()

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                override suspend fun prepareKeysBackupVersion(password: String?) =
                        MegolmBackupCreationInfo("m.megolm_backup.v1.curve25519-aes-sha2", mapOf("private_key_salt" to "salt of $password"), "EsTc 1234")

                override suspend fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo): KeysVersion {
                    created += keysBackupCreationInfo
                    return KeysVersion("7")
                }
            }
        }
    }

    @Test
    fun aBackupMadeFromThePassphraseIsCreatedOnTheServerAndItsRecoveryKeyShown() {
        val viewModel = KeysBackupSetupSharedViewModel_Factory.newInstance(NoOpClock()).apply { initSession(this@KeysBackupSetupSharedViewModelTest.session) }

        viewModel.prepareRecoveryKey("Creating", "correct horse")

        assertEquals(listOf(mapOf("private_key_salt" to "salt of correct horse")), created.map { it.authData })
        assertEquals("7", viewModel.keysVersion.value?.version)
        assertEquals("EsTc 1234", viewModel.recoveryKey.value)
        assertEquals(KeysBackupSetupSharedViewModel.NAVIGATE_TO_STEP_3, viewModel.navigateEvent.value)
        assertNull(viewModel.loadingStatus.value)
    }
}
