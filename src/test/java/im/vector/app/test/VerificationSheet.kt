package im.vector.app.test

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.crypto.quads.SharedSecureStorageActivity
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.qrcode.QrCodeScannerActivity
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The rows of a sheet's step whose view is its list, laid out. */
fun Fragment.sheetRows(): List<View> = (requireView() as RecyclerView).run {
    measure(0, 0)
    layout(0, 0, 1000, 4000)
    (0 until childCount).map { getChildAt(it) }
}

/** The titles of the step's action rows. */
fun Fragment.actionTitles() = sheetRows().mapNotNull { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() }

/** The names of the emojis the step shows. */
fun Fragment.emojiNames() = sheetRows().flatMap { row ->
    listOf(R.id.emojiName0, R.id.emojiName1, R.id.emojiName2, R.id.emojiName3, R.id.emojiName4, R.id.emojiName5, R.id.emojiName6)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString()?.takeIf { text -> text.isNotEmpty() } }
}

/** Taps the step's action row titled [title]. */
fun Fragment.tapAction(title: String) {
    // The step draws its rows once the sheet's state, set off the main thread, reaches it.
    awaitMain { actionTitles().contains(title) }
    sheetRows().first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() == title }.performClick()
    ShadowLooper.idleMainLooper()
}

/**
 * The secure storage screen as the user reaches it: home from the launcher, once the program's own sync has brought the
 * account's secret storage key; the account's other device, signed in then, asks to verify this session (it can show
 * a QR code); home's popup opens the verification sheet, which accepts; "Scan their code" opens the scanner (this
 * device has a camera), whose "Use recovery key" sends the sheet on to the secure storage screen. The caller ends home.
 */
fun ProgramSession.openSecureStorageFromHome(): Pair<ActivityController<HomeActivity>, SharedSecureStorageActivity> {
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val controller = startFromLauncher()
    val home = controller.get()
    awaitMain { activeSession.sharedSecretStorageService().getDefaultKey() != null }
    val other = otherAccount(user, password)
    runBlocking { other.cryptoService().verificationService().requestKeyVerification(listOf(VerificationMethod.QR_CODE_SHOW), other.myUserId) }
    home.awaitAlertAfterNewSession()
    home.tapAlert()
    ShadowLooper.idleMainLooper()
    val sheet = home.supportFragmentManager.findFragmentByTag("VerificationBottomSheet") as VerificationBottomSheet
    val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
    step()!!.tapAction(app.getString(R.string.verification_request_accept))
    awaitMain { step()?.let { it.isResumed && it.actionTitles().contains(app.getString(R.string.verification_qr_scan_theirs)) } == true }
    step()!!.tapAction(app.getString(R.string.verification_qr_scan_theirs))
    val scan = shadowOf(home).nextStartedActivityForResult
    val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, scan.intent).setup().get()
    scanner.findViewById<View>(R.id.bottomLayoutRecoveryKey)!!.also { check(it.visibility == View.VISIBLE) }.performClick()
    shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    // The launcher's start of home is on the same list: the sheet's start is the last one.
    awaitMain { shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className == SharedSecureStorageActivity::class.java.name }
    val storage = Robolectric.buildActivity(SharedSecureStorageActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
    ShadowLooper.idleMainLooper()
    return controller to storage
}
