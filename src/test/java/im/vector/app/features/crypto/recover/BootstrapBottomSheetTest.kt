package im.vector.app.features.crypto.recover

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeActivityHandleCantVerify
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.startFromLauncher
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
 * The secure backup setup through the program's graph, opened over home by the navigator as home's "can't verify"
 * prompt opens it: the passphrase, typed twice, makes the account's secret storage key, cross-signing keys are
 * uploaded and a key backup version is created on the chat server stand-in, and their private keys are stored in the
 * secret storage, where the passphrase unlocks them.
 */
@RunWith(RobolectricTestRunner::class)
class BootstrapBottomSheetTest {
    // Signed in without a password to keep (single sign-on): home leaves the account's cross-signing keys to this setup.
    private val program = ProgramSession().apply { graph.reAuthHelper.get().data = null }

    @After
    fun tearDown() = program.close()

    @Test
    fun aPassphraseSetsUpTheSecretStorageWithANewKeyBackup() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup().get()
        HomeActivityHandleCantVerify(home)
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("Bootstrap") as BootstrapBottomSheet
        val page = { sheet.childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)!! }

        submit(page(), "garden gnome 42")
        // the sheet's state moves on off the main thread: the confirmation is typed once its page shows
        awaitMain { page() is BootstrapConfirmPassphraseFragment }
        submit(page(), "garden gnome 42")
        // The keys are derived off the main thread (PBKDF2, 500000 rounds: seconds, more on a loaded machine).
        var waited = 0
        while (page() !is BootstrapSaveRecoveryKeyFragment && waited++ < 1200) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        val recoveryKey = page().requireView().findViewById<TextView>(R.id.bootstrapRecoveryKeyText)!!.text.toString()

        val session = program.session
        val backup = runBlocking { session.cryptoService().keysBackupService().getCurrentVersion() }!!
        session.syncService().start()
        awaitMain { session.sharedSecretStorageService().let { it.isMegolmKeyInBackup() && it.isRecoverySetup() } }
        session.syncService().stop()
        val key = session.sharedSecretStorageService().getDefaultKey()!!
        val passphrase = key.content.passphrase!!
        val privateKey = RawBytesKeySpec.fromPassphrase("garden gnome 42", passphrase.salt!!, passphrase.iterations)
        assertArrayEquals(privateKey.privateKey, RawBytesKeySpec.fromRecoveryKey(recoveryKey)!!.privateKey)
        val backupKey = runBlocking { session.sharedSecretStorageService().getSecret("m.megolm_backup.v1", null, privateKey) }
        assertEquals(backup.authData!!["public_key"], b64(curve25519PublicKey(Base64.getDecoder().decode(backupKey))))
    }

    /**
     * With a key backup on the server (as the key backup setup makes it), the setup started from the launcher's home
     * keeps it: after the passphrase, it asks for that backup's recovery key, refuses another secret, and stores the
     * backup's key in the secret storage, where the new recovery key unlocks it; no new backup version is made.
     */
    @Test
    fun anExistingKeyBackupIsMovedIntoTheSecretStorage() {
        val info = runBlocking { program.session.cryptoService().keysBackupService().prepareKeysBackupVersion(null) }
        val version = runBlocking { program.session.cryptoService().keysBackupService().createKeysBackupVersion(info) }.version
        val controller = program.startFromLauncher()
        HomeActivityHandleCantVerify(controller.get())
        ShadowLooper.idleMainLooper()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("Bootstrap") as BootstrapBottomSheet
        val page = { sheet.childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)!! }
        submit(page(), "garden gnome 42")
        awaitMain { page() is BootstrapConfirmPassphraseFragment }
        submit(page(), "garden gnome 42")
        var waited = 0
        while (page() !is BootstrapMigrateBackupFragment && waited++ < 1200) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        submit(page(), "not the backup's key")
        awaitMain { page().requireView().findViewById<TextInputLayout>(R.id.ssss_passphrase_enter_til)?.error == program.app.getString(R.string.bootstrap_migrate_wrong_secret) }
        submit(page(), info.recoveryKey)
        awaitMain { page() is BootstrapSaveRecoveryKeyFragment }
        val recoveryKey = page().requireView().findViewById<TextView>(R.id.bootstrapRecoveryKeyText)!!.text.toString()

        val session = program.activeSession
        assertEquals(version, runBlocking { session.cryptoService().keysBackupService().getCurrentVersion() }!!.version)
        awaitMain { session.sharedSecretStorageService().isMegolmKeyInBackup() }
        val backupKey = runBlocking { session.sharedSecretStorageService().getSecret("m.megolm_backup.v1", null, RawBytesKeySpec.fromRecoveryKey(recoveryKey)!!) }
        assertEquals(info.authData["public_key"], b64(curve25519PublicKey(Base64.getDecoder().decode(backupKey))))
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    private fun submit(page: Fragment, passphrase: String) {
        page.requireView().findViewById<EditText>(R.id.ssss_passphrase_enter_edittext)!!.setText(passphrase)
        page.requireView().findViewById<View>(R.id.bootstrapSubmit)!!.performClick()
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
