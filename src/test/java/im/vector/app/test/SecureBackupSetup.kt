package im.vector.app.test

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import im.vector.app.features.auth.ReAuthActivity
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.BootstrapConfirmPassphraseFragment
import im.vector.app.features.crypto.recover.BootstrapReAuthFragment
import im.vector.app.features.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The secure backup setup as the user reaches it: another device of the account made its cross-signing keys (then did
 * [before]), and it and the program's first sign-in signed out; the program, started from the launcher, signs in anew,
 * home prompts "can't verify" and its tap opens the setup. The caller ends home.
 */
fun ProgramSession.openSetupFromHomePrompt(before: (Session) -> Unit = {}): Pair<ActivityController<HomeActivity>, BootstrapBottomSheet> {
    val other = otherAccount(user, password)
    runBlocking { other.cryptoService().crossSigningService().initializeCrossSigning(null) }
    before(other)
    runBlocking {
        other.signOut(true)
        session.signOut(true)
    }
    val home = startFromLauncher()
    home.get().awaitAlertAfterNewSession()
    check(home.get().alertTitle() == app.getString(R.string.ssss_troubleshoot_title))
    home.get().tapAlert()
    awaitMain { (home.get().supportFragmentManager.findFragmentByTag("Bootstrap") as? BootstrapBottomSheet)?.childFragmentManager?.findFragmentById(R.id.bootstrapFragmentContainer) != null }
    return home to home.get().supportFragmentManager.findFragmentByTag("Bootstrap") as BootstrapBottomSheet
}

/** The setup's page shown now. */
fun BootstrapBottomSheet.page(): Fragment = childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)!!

/** Types [secret] in the page's passphrase field and submits it. */
fun BootstrapBottomSheet.submit(secret: String) {
    page().requireView().findViewById<EditText>(R.id.ssss_passphrase_enter_edittext)!!.setText(secret)
    page().requireView().findViewById<View>(R.id.bootstrapSubmit)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Waits up to two minutes for the page of [pageClass]: keys from a passphrase take PBKDF2's 500000 rounds (more on a loaded machine). */
fun BootstrapBottomSheet.awaitPage(pageClass: Class<out Fragment>) {
    repeat(1200) {
        ShadowLooper.idleMainLooper()
        if (page().javaClass == pageClass) return
        Thread.sleep(100)
    }
    throw AssertionError("no ${pageClass.simpleName}: ${page().javaClass.simpleName}")
}

/** On the setup's re-auth page: Continue opens the password screen, where [password] is given; its result goes back to the setup (its [home] activity). */
fun BootstrapBottomSheet.givePasswordAgain(home: Activity, password: String) {
    page().requireView().findViewById<View>(R.id.bootstrapReAuthContinue)!!.performClick()
    awaitMain { shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className == ReAuthActivity::class.java.name }
    val request = shadowOf(home).nextStartedActivityForResult
    val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java, request.intent).setup().get()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.findViewById<EditText>(R.id.reAuthPasswordText)!!.setText(password)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // The screen sets its result when its view model's state, set off the main thread, comes back: it is read once the screen finishes.
    awaitMain { reAuth.isFinishing }
    shadowOf(home).receiveResult(request.intent, shadowOf(reAuth).resultCode, shadowOf(reAuth).resultIntent)
}

/** Types [passphrase] and confirms it; replacing the account's keys then asks for the password, and [password] is given again. */
fun BootstrapBottomSheet.setPassphraseGivingPasswordAgain(home: Activity, passphrase: String, password: String) {
    submit(passphrase)
    awaitPage(BootstrapConfirmPassphraseFragment::class.java)
    submit(passphrase)
    awaitPage(BootstrapReAuthFragment::class.java)
    givePasswordAgain(home, password)
}
