package im.vector.app.features.crypto.verification

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import com.fenlavel.verification.SelfVerificationQrCodeScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.qrcode.QrCodeScannerActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitAlertAfterNewSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.tapAlert
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.verification.QrCodeVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A QR code verification between two devices of the user on the chat server stand-in: the other device (holding the
 * cross-signing keys, showing its code) asks to verify this one; home's popup opens the verification sheet, which
 * accepts; its method step opens the scanner, whose result handler gets the other device's code as ZXing decodes it
 * from the code's picture; the SDK checks it and tells the other device, whose user confirms, and both conclude.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeVerificationTest {
    private val program = ProgramSession()
    private val other = program.otherAccount("alice")

    @After
    fun tearDown() {
        other.syncService().stop()
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun thisSessionScansTheOtherDevicesCodeAndBothConclude() {
        shadowOf(program.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking { other.cryptoService().crossSigningService().initializeCrossSigning(null) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup().get()
        program.session.syncService().start()
        other.syncService().start()
        val otherService = other.cryptoService().verificationService()
        val request = runBlocking { otherService.requestKeyVerification(listOf(VerificationMethod.QR_CODE_SHOW), other.myUserId) }

        home.awaitAlertAfterNewSession()
        home.tapAlert()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        tap(step()!!, program.app.getString(R.string.verification_request_accept))
        awaitMain { step()?.let { it.isResumed && rowTitles(it).contains(program.app.getString(R.string.verification_qr_scan_theirs)) } == true }
        tap(step()!!, program.app.getString(R.string.verification_qr_scan_theirs))

        val started = shadowOf(home).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, started.intent).setup().get()
        val page = scanner.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as SelfVerificationQrCodeScannerFragment
        val shown = (otherService.getExistingTransaction(other.myUserId, request.transactionId) as QrCodeVerificationTransaction).qrCodeText!!
        val matrix = QRCodeWriter().encode(shown, BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(300 * 300) { if (matrix.get(it % 300, it / 300)) 0xff000000.toInt() else -1 }
        page.handleResult(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels)))))
        ShadowLooper.idleMainLooper()
        assertTrue(scanner.isFinishing)
        shadowOf(home).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        awaitMain { step() is VerificationQRWaitingFragment }
        val otherTx = { otherService.getExistingTransaction(other.myUserId, request.transactionId) as QrCodeVerificationTransaction }
        awaitMain { otherTx().state == VerificationTxState.QrScannedByOther }
        runBlocking { otherTx().otherUserScannedMyQrCode() }
        awaitMain { step() is VerificationConclusionFragment }
        awaitMain { otherService.getExistingVerificationRequest(other.myUserId, request.transactionId)!!.isFinished }
        assertEquals(VerificationTxState.Verified, otherTx().state)
    }

    @Test
    fun theOtherDeviceScansThisSessionsCodeAndTheUserConfirms() {
        runBlocking { other.cryptoService().crossSigningService().initializeCrossSigning(null) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup().get()
        program.session.syncService().start()
        other.syncService().start()
        val otherService = other.cryptoService().verificationService()
        val request = runBlocking { otherService.requestKeyVerification(listOf(VerificationMethod.QR_CODE_SCAN), other.myUserId) }

        home.awaitAlertAfterNewSession()
        home.tapAlert()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        tap(step()!!, program.app.getString(R.string.verification_request_accept))
        // The other device reads this session's code from the picture the method step shows.
        awaitMain { step()?.let { it.isResumed && rows(it).any { row -> row.findViewById<View>(R.id.itemVerificationQrCodeImage) != null } } == true }
        val image = rows(step()!!).firstNotNullOf { it.findViewById<ImageView>(R.id.itemVerificationQrCodeImage) }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        val code = String((read.resultMetadata[ResultMetadataType.BYTE_SEGMENTS] as List<*>).single() as ByteArray, Charsets.ISO_8859_1)
        assertNotNull(runBlocking { otherService.reciprocateQRVerification(other.myUserId, request.transactionId, code) })

        awaitMain { step() is VerificationQrScannedByOtherFragment }
        tap(step()!!, program.app.getString(R.string.verification_qr_scanned_yes))
        awaitMain { step() is VerificationConclusionFragment }
        awaitMain { otherService.getExistingVerificationRequest(other.myUserId, request.transactionId)!!.isFinished }
        assertEquals(VerificationTxState.Verified, otherService.getExistingTransaction(other.myUserId, request.transactionId)!!.state)
    }

    private fun rows(step: Fragment) = (step.requireView() as RecyclerView).run {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        (0 until childCount).map { getChildAt(it) }
    }

    private fun rowTitles(step: Fragment) = rows(step).mapNotNull { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() }

    private fun tap(step: Fragment, title: String) {
        rows(step).first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() == title }.performClick()
        ShadowLooper.idleMainLooper()
    }
}
