package im.vector.app.features.auth

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.BootstrapConfirmPassphraseFragment
import im.vector.app.features.crypto.recover.BootstrapReAuthFragment
import im.vector.app.features.crypto.recover.BootstrapSaveRecoveryKeyFragment
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeActivityHandleCantVerify
import im.vector.app.test.ProgramSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Re-authentication through the program's graph: the account already has cross-signing keys, so the chat server
 * stand-in asks for the password again when the secure backup setup (opened over home as its "can't verify" prompt
 * opens it) replaces them; the setup's re-auth step opens ReAuthActivity, whose password lets the upload go on.
 */
@RunWith(RobolectricTestRunner::class)
class ReAuthActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun replacingCrossSigningKeysGoesOnWithThePasswordGivenAgain() {
        val crossSigning = program.session.cryptoService().crossSigningService()
        runBlocking { crossSigning.initializeCrossSigning() }
        val oldMasterKey = crossSigning.getCrossSigningPrivateKeys()!!.master
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup().get()
        HomeActivityHandleCantVerify(home)
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("Bootstrap") as BootstrapBottomSheet
        val page = { sheet.childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)!! }
        // the passphrase, then its confirmation once its page shows (the sheet's state moves on off the main thread)
        listOf(BootstrapConfirmPassphraseFragment::class.java, BootstrapReAuthFragment::class.java).forEach { next ->
            page().requireView().findViewById<EditText>(R.id.ssss_passphrase_enter_edittext)!!.setText("garden gnome 42")
            page().requireView().findViewById<View>(R.id.bootstrapSubmit)!!.performClick()
            ShadowLooper.idleMainLooper()
            awaitPage(page, next)
        }

        page().requireView().findViewById<View>(R.id.bootstrapReAuthContinue)!!.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java, request.intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.reAuthPasswordText)!!.setText("secret")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(home).receiveResult(request.intent, shadowOf(reAuth).resultCode, shadowOf(reAuth).resultIntent)

        awaitPage(page, BootstrapSaveRecoveryKeyFragment::class.java)
        assertNotEquals(oldMasterKey, crossSigning.getCrossSigningPrivateKeys()!!.master)
    }

    /** The keys are derived off the main thread (PBKDF2, 500000 rounds: seconds, more on a loaded machine). */
    private fun awaitPage(page: () -> Fragment, pageClass: Class<out Fragment>) {
        var waited = 0
        while (page().javaClass != pageClass && waited++ < 1200) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(pageClass, page().javaClass)
    }
}
