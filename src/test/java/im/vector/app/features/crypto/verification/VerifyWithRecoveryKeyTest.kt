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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Another device of the account made the cross-signing keys and keeps them in the secret storage; the program, started
 * from the launcher, signs in anew, and the other device asks to verify it. The user goes from the verification sheet through the scanner's
 * "Use recovery key" to the secure storage screen and types the recovery key: this session is then verified, on its own
 * device list and on the other device's.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyWithRecoveryKeyTest {
    private val program = ProgramSession()

    private var first: Session? = null

    @After
    fun tearDown() {
        first?.syncService()?.stop()
        program.close()
    }

    @Test
    fun theRecoveryKeyVerifiesThisSession() {
        shadowOf(program.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        // Another device of alice makes the keys and keeps them in the secret storage; her first sign-in signed out.
        val first = program.otherAccount("alice").also { first = it }
        val recoveryKey = runBlocking {
            first.cryptoService().crossSigningService().initializeCrossSigning(null)
            val keys = first.cryptoService().crossSigningService().getCrossSigningPrivateKeys()!!
            val storage = first.sharedSecretStorageService()
            val key = storage.generateKey("K", "K")
            storage.setDefaultKey("K")
            listOf("m.cross_signing.master" to keys.master, "m.cross_signing.self_signing" to keys.selfSigned, "m.cross_signing.user_signing" to keys.user)
                    .forEach { (name, seed) -> storage.storeSecret(name, seed!!, "K", key.keySpec) }
            program.session.signOut(true)
            key.recoveryKey
        }
        // She signs in again: the program from the launcher, whose own sync brings the secret storage.
        val controller = program.startFromLauncher()
        val home = controller.get()
        val session = program.activeSession
        awaitMain { session.sharedSecretStorageService().getDefaultKey() != null }
        runBlocking { first.cryptoService().verificationService().requestKeyVerification(listOf(VerificationMethod.QR_CODE_SHOW), first.myUserId) }

        // The sheet from home's popup accepts; "Scan their code" opens the scanner, whose "Use recovery key" opens the storage.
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
        storage.window.decorView.findViewById<EditText>(R.id.keysBackupRestoreSecret)!!.setText(recoveryKey)
        storage.window.decorView.findViewById<View>(R.id.keysBackupRestoreSubmit)!!.performClick()
        awaitMain { storage.isFinishing }
        shadowOf(home).receiveResult(opened.intent, shadowOf(storage).resultCode, shadowOf(storage).resultIntent)

        val deviceId = session.sessionParams.deviceId
        awaitMain { session.cryptoService().getCryptoDeviceInfo(session.myUserId).any { it.deviceId == deviceId && it.isVerified } }
        val onFirst = runBlocking { first.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).first() }
        assertTrue(onFirst.single { it.deviceId == deviceId }.isVerified)
        awaitMain { sheet.isRemoving || !sheet.isAdded }
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
