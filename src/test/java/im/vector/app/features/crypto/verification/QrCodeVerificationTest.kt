package im.vector.app.features.crypto.verification

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.fenlavel.chat.R
import com.fenlavel.verification.SelfVerificationQrCodeScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment
import im.vector.app.features.qrcode.QrCodeScannerActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.actionTitles
import im.vector.app.test.sheetRows
import im.vector.app.test.tapAction
import im.vector.app.test.startFromLauncher
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitAlertAfterNewSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.tapAlert
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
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
 * A QR code verification between two devices of the user on the chat server stand-in: the program starts from its
 * launcher (its restored session syncs by itself); the other device (signed in after it, holding the cross-signing
 * keys, showing its code) asks to verify this one; home's popup opens the verification sheet, which
 * accepts; its method step opens the scanner, whose result handler gets the other device's code as ZXing decodes it
 * from the code's picture; the SDK checks it and tells the other device, whose user confirms, and both conclude.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeVerificationTest {
    // Signed in without a password to keep (single sign-on): the cross-signing keys are left to the other device.
    private val program = ProgramSession().apply { graph.reAuthHelper.get().data = null }
    private var other: Session? = null
    // A clean picture of the code, read as such: without this hint ZXing's search misreads about one random code in a hundred.
    private val pure = mapOf(DecodeHintType.PURE_BARCODE to true)

    @After
    fun tearDown() {
        other?.syncService()?.stop()
        program.close()
    }

    /** Home from the launcher (its prompt to set the keys up put off); then the other device signs in, makes them and syncs. */
    private fun launch() = program.startFromLauncher().also {
        awaitMain { it.get().alertTitle() == program.app.getString(R.string.encryption_information_cross_signing_state) }
        it.get().findViewById<View>(R.id.alertDismiss)!!.performClick()
        other = program.otherAccount("alice")
        runBlocking { other!!.cryptoService().crossSigningService().initializeCrossSigning(null) }
        other!!.syncService().start()
    }

    @Test
    fun thisSessionScansTheOtherDevicesCodeAndBothConclude() {
        shadowOf(program.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        val controller = launch()
        val home = controller.get()
        val other = other!!
        val otherService = other.cryptoService().verificationService()
        val request = runBlocking { otherService.requestKeyVerification(listOf(VerificationMethod.QR_CODE_SHOW), other.myUserId) }

        home.awaitAlertAfterNewSession()
        home.tapAlert()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        step()!!.tapAction(program.app.getString(R.string.verification_request_accept))
        awaitMain { step()?.let { it.isResumed && it.actionTitles().contains(program.app.getString(R.string.verification_qr_scan_theirs)) } == true }
        step()!!.tapAction(program.app.getString(R.string.verification_qr_scan_theirs))

        val started = shadowOf(home).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, started.intent).setup().get()
        val page = scanner.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as SelfVerificationQrCodeScannerFragment
        awaitMain { otherService.getExistingTransaction(other.myUserId, request.transactionId) != null }
        val shown = (otherService.getExistingTransaction(other.myUserId, request.transactionId) as QrCodeVerificationTransaction).qrCodeText!!
        val matrix = QRCodeWriter().encode(shown, BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(300 * 300) { if (matrix.get(it % 300, it / 300)) 0xff000000.toInt() else -1 }
        page.handleResult(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))), pure))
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
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theOtherDeviceScansThisSessionsCodeAndTheUserConfirms() {
        val controller = launch()
        val home = controller.get()
        val other = other!!
        val otherService = other.cryptoService().verificationService()
        val request = runBlocking { otherService.requestKeyVerification(listOf(VerificationMethod.QR_CODE_SCAN), other.myUserId) }

        home.awaitAlertAfterNewSession()
        home.tapAlert()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        step()!!.tapAction(program.app.getString(R.string.verification_request_accept))
        // The other device reads this session's code from the picture the method step shows.
        awaitMain { step()?.let { it.isResumed && it.sheetRows().any { row -> row.findViewById<View>(R.id.itemVerificationQrCodeImage) != null } } == true }
        val image = step()!!.sheetRows().firstNotNullOf { it.findViewById<ImageView>(R.id.itemVerificationQrCodeImage) }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), pure)
        val code = String((read.resultMetadata[ResultMetadataType.BYTE_SEGMENTS] as List<*>).single() as ByteArray, Charsets.ISO_8859_1)
        awaitMain { otherService.getExistingVerificationRequest(other.myUserId, request.transactionId)!!.isReady }
        assertNotNull(runBlocking { otherService.reciprocateQRVerification(other.myUserId, request.transactionId, code) })

        awaitMain { step() is VerificationQrScannedByOtherFragment }
        step()!!.tapAction(program.app.getString(R.string.verification_qr_scanned_yes))
        awaitMain { step() is VerificationConclusionFragment }
        awaitMain { otherService.getExistingVerificationRequest(other.myUserId, request.transactionId)!!.isFinished }
        assertEquals(VerificationTxState.Verified, otherService.getExistingTransaction(other.myUserId, request.transactionId)!!.state)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
