package im.vector.app.features.crypto.recover

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitPage
import im.vector.app.test.setPassphraseGivingPasswordAgain
import im.vector.app.test.openSetupFromHomePrompt
import im.vector.app.test.page
import im.vector.app.test.submit
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.NamedParameterSpec
import java.security.spec.XECPrivateKeySpec
import java.security.spec.XECPublicKeySpec
import java.util.Base64
import javax.crypto.KeyAgreement

/**
 * The secure backup setup, as home's "can't verify" prompt opens it: the passphrase, typed twice, makes the account's
 * secret storage key; with the password given again, new cross-signing keys are uploaded and (without a backup on the
 * chat server stand-in) a key backup version is created; their private keys are stored in the secret storage, where
 * the passphrase unlocks them.
 */
@RunWith(RobolectricTestRunner::class)
class BootstrapBottomSheetTest {
    // Signed in without a password to keep (single sign-on): home leaves the account's cross-signing keys to this setup.
    private val program = ProgramSession().apply { graph.reAuthHelper.get().data = null }

    @After
    fun tearDown() = program.close()

    @Test
    fun aPassphraseSetsUpTheSecretStorageWithANewKeyBackup() {
        val (home, sheet) = program.openSetupFromHomePrompt()
        sheet.setPassphraseGivingPasswordAgain(home.get(), "garden gnome 42", "secret")
        sheet.awaitPage(BootstrapSaveRecoveryKeyFragment::class.java)
        val recoveryKey = sheet.page().requireView().findViewById<TextView>(R.id.bootstrapRecoveryKeyText)!!.text.toString()

        val session = program.activeSession
        val backup = runBlocking { session.cryptoService().keysBackupService().getCurrentVersion() }!!
        awaitMain { session.sharedSecretStorageService().let { it.isMegolmKeyInBackup() && it.isRecoverySetup() } }
        val key = session.sharedSecretStorageService().getDefaultKey()!!
        val passphrase = key.content.passphrase!!
        val privateKey = RawBytesKeySpec.fromPassphrase("garden gnome 42", passphrase.salt!!, passphrase.iterations)
        assertArrayEquals(privateKey.privateKey, RawBytesKeySpec.fromRecoveryKey(recoveryKey)!!.privateKey)
        val backupKey = runBlocking { session.sharedSecretStorageService().getSecret("m.megolm_backup.v1", null, privateKey) }
        assertEquals(backup.authData!!["public_key"], b64(curve25519PublicKey(Base64.getDecoder().decode(backupKey))))
        home.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /**
     * With a key backup on the server (as the key backup setup makes it), the setup keeps it: after the passphrase, it
     * asks for that backup's recovery key, refuses another secret, and stores the backup's key in the secret storage,
     * where the new recovery key unlocks it; no new backup version is made.
     */
    @Test
    fun anExistingKeyBackupIsMovedIntoTheSecretStorage() {
        val info = runBlocking { program.session.cryptoService().keysBackupService().prepareKeysBackupVersion(null) }
        val version = runBlocking { program.session.cryptoService().keysBackupService().createKeysBackupVersion(info) }.version
        val (home, sheet) = program.openSetupFromHomePrompt()
        sheet.setPassphraseGivingPasswordAgain(home.get(), "garden gnome 42", "secret")
        sheet.awaitPage(BootstrapMigrateBackupFragment::class.java)
        sheet.submit("not the backup's key")
        awaitMain { sheet.page().requireView().findViewById<TextInputLayout>(R.id.ssss_passphrase_enter_til)?.error == program.app.getString(R.string.bootstrap_migrate_wrong_secret) }
        sheet.submit(info.recoveryKey)
        awaitMain { sheet.page() is BootstrapSaveRecoveryKeyFragment }
        val recoveryKey = sheet.page().requireView().findViewById<TextView>(R.id.bootstrapRecoveryKeyText)!!.text.toString()

        val session = program.activeSession
        assertEquals(version, runBlocking { session.cryptoService().keysBackupService().getCurrentVersion() }!!.version)
        awaitMain { session.sharedSecretStorageService().isMegolmKeyInBackup() }
        val backupKey = runBlocking { session.sharedSecretStorageService().getSecret("m.megolm_backup.v1", null, RawBytesKeySpec.fromRecoveryKey(recoveryKey)!!) }
        assertEquals(info.authData["public_key"], b64(curve25519PublicKey(Base64.getDecoder().decode(backupKey))))
        home.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /** X25519 of [privateKey] with the base point. */
    private fun curve25519PublicKey(privateKey: ByteArray): ByteArray {
        val keys = KeyFactory.getInstance("X25519")
        return KeyAgreement.getInstance("X25519").run {
            init(keys.generatePrivate(XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey)))
            doPhase(keys.generatePublic(XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9))), true)
            generateSecret()
        }
    }

    private fun b64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)
}
