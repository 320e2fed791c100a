package im.vector.app.features.crypto.verification

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import com.fenlavel.chat.R
import im.vector.app.features.crypto.quads.SharedSecureStorageActivity
import im.vector.app.features.qrcode.QrCodeScannerActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.actionTitles
import im.vector.app.test.activeSession
import im.vector.app.test.awaitAlertAfterNewSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.tapAction
import im.vector.app.test.tapAlert
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.askServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.securestorage.SsssKeyCreationInfo
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519Agreement
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519PublicKey
import org.gallarel.android.sdk.internal.crypto.keysbackup.hkdfSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.hmacSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.randomKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Another device of the account made the cross-signing keys and keeps them in the secret storage; the program, started
 * from the launcher, signs in anew, and the other device asks to verify it. The user goes from the verification sheet
 * through the scanner's "Use recovery key" to the secure storage screen and types the recovery key: this session is then
 * verified, on its own device list and on the other device's; with the key backup's secret there too, the backup's keys
 * are restored on this device.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyWithRecoveryKeyTest {
    private val program = ProgramSession()

    private var first: Session? = null

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        program.close()
    }

    @Test
    fun theRecoveryKeyVerifiesThisSession() {
        val session = verifyWithTheRecoveryKey()

        val deviceId = session.sessionParams.deviceId
        awaitMain { session.cryptoService().getCryptoDeviceInfo(session.myUserId).any { it.deviceId == deviceId && it.isVerified } }
        val onFirst = runBlocking { first!!.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).first() }
        assertTrue(onFirst.single { it.deviceId == deviceId }.isVerified)
    }

    @Test
    fun withTheBackupsSecretStoredTheBackupsKeysAreRestoredOnTheDevice() {
        WorkManagerTestInitHelper.initializeTestWorkManager(program.app, program.app.workManagerConfiguration)
        var recoveryKey = ""
        // The other device also made a key backup, put two room keys in it, and keeps its secret in the secret storage.
        val session = verifyWithTheRecoveryKey { first, key ->
            val info = first.cryptoService().keysBackupService().prepareKeysBackupVersion(null)
            val version = first.cryptoService().keysBackupService().createKeysBackupVersion(info).version
            val privateKey = extractCurveKeyFromRecoveryKey(info.recoveryKey)!!
            first.sharedSecretStorageService().storeSecret("m.megolm_backup.v1", Base64.getEncoder().encodeToString(privateKey), "K", key.keySpec)
            val sessions = (1..2).joinToString(",") { """"s$it":{"session_data":${encrypt(curve25519PublicKey(privateKey), """{"session_key":"k$it"}""")}}""" }
            program.askServer(first, "PUT", "room_keys/keys?version=$version", """{"rooms":{"!r:localhost":{"sessions":{$sessions}}}}""")
            recoveryKey = info.recoveryKey
        }

        // The secret came with the cross-signing keys: the program's download work restores the backup's keys here.
        val work = { WorkManager.getInstance(program.app).getWorkInfosForUniqueWork("download_backup_keys").get().singleOrNull()?.state }
        repeat(100) { if (work() != WorkInfo.State.SUCCEEDED) Thread.sleep(100) }
        assertEquals(WorkInfo.State.SUCCEEDED, work())
        // Both are on the device already: a restore by hand adds none.
        val again = runBlocking { session.cryptoService().keysBackupService().run { restoreKeysWithRecoveryKey(getCurrentVersion()!!, recoveryKey) } }
        assertEquals(ImportRoomKeysResult(2, 0), again)
    }

    /**
     * Another device of alice makes the keys and keeps them in the secret storage (and does [alsoStore] there); her first
     * sign-in signed out. She signs in again from the launcher, the other device asks to verify the program's session,
     * and the user goes through the sheet and the scanner's "Use recovery key" to the secure storage screen, where she
     * types the recovery key. The program's session.
     */
    private fun verifyWithTheRecoveryKey(alsoStore: (suspend (Session, SsssKeyCreationInfo) -> Unit)? = null): Session {
        shadowOf(program.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        val first = program.otherAccount("alice").also { first = it }
        val recoveryKey = runBlocking {
            first.cryptoService().crossSigningService().initializeCrossSigning(null)
            val keys = first.cryptoService().crossSigningService().getCrossSigningPrivateKeys()!!
            val storage = first.sharedSecretStorageService()
            val key = storage.generateKey("K", "K")
            storage.setDefaultKey("K")
            listOf("m.cross_signing.master" to keys.master, "m.cross_signing.self_signing" to keys.selfSigned, "m.cross_signing.user_signing" to keys.user)
                    .forEach { (name, seed) -> storage.storeSecret(name, seed!!, "K", key.keySpec) }
            alsoStore?.invoke(first, key)
            program.session.signOut(true)
            key.recoveryKey
        }
        val controller = program.startFromLauncher().also { home = it }
        val home = controller.get()
        val session = program.activeSession
        // The program's own sync brings the secret storage.
        awaitMain { session.sharedSecretStorageService().run { isRecoverySetup() && (alsoStore == null || isMegolmKeyInBackup()) } }
        runBlocking { first.cryptoService().verificationService().requestKeyVerification(listOf(VerificationMethod.QR_CODE_SHOW), first.myUserId) }

        home.awaitAlertAfterNewSession()
        home.tapAlert()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        step()!!.tapAction(program.app.getString(R.string.verification_request_accept))
        awaitMain { step()?.let { it.isResumed && it.actionTitles().contains(program.app.getString(R.string.verification_qr_scan_theirs)) } == true }
        step()!!.tapAction(program.app.getString(R.string.verification_qr_scan_theirs))
        val scan = shadowOf(home).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, scan.intent).setup().get()
        scanner.findViewById<View>(R.id.bottomLayoutRecoveryKey)!!.performClick()
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        awaitMain { shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className == SharedSecureStorageActivity::class.java.name }
        val opened = shadowOf(home).nextStartedActivityForResult
        val storage = Robolectric.buildActivity(SharedSecureStorageActivity::class.java, opened.intent).setup().get()
        awaitMain { storage.window.decorView.findViewById<View>(R.id.keysBackupRestoreSecret)?.isShown == true }
        storage.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret)!!.setText(recoveryKey)
        storage.window.decorView.findViewById<View>(R.id.keysBackupRestoreSubmit)!!.performClick()
        awaitMain { storage.isFinishing }
        shadowOf(home).receiveResult(opened.intent, shadowOf(storage).resultCode, shadowOf(storage).resultIntent)
        awaitMain { !sheet.isAdded }
        return session
    }

    /** A room key encrypted for the backup's [publicKey] as a client with the engine sends it. */
    private fun encrypt(publicKey: ByteArray, json: String): String {
        val ephemeral = randomKey()
        val keys = hkdfSha256(curve25519Agreement(ephemeral, publicKey), ByteArray(0), ByteArray(0), 80)
        val ciphertext = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.copyOf(32), "AES"), IvParameterSpec(keys.copyOfRange(64, 80)))
            doFinal(json.toByteArray())
        }
        val b64 = Base64.getEncoder().withoutPadding()
        return """{"ephemeral":"${b64.encodeToString(curve25519PublicKey(ephemeral))}","ciphertext":"${b64.encodeToString(ciphertext)}",""" +
                """"mac":"${b64.encodeToString(hmacSha256(keys.copyOfRange(32, 64), ByteArray(0)).copyOf(8))}"}"""
    }
}
