package im.vector.app.features.home

import com.fenlavel.chat.R
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.BootstrapEnterPassphraseFragment
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitAlertAfterNewSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.tapAlert
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home prompts for what the session's cross-signing state calls for; a tap on the prompt opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeCrossSigningPromptsTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun keysMadeAnewOnAnotherDeviceAskThisSessionToBeVerifiedAgain() {
        // This session made the account's cross-signing keys; another device of the user then made new ones (with the password).
        runBlocking { program.session.cryptoService().crossSigningService().initializeCrossSigning(null) }
        val other = program.otherAccount("alice")
        runBlocking {
            other.cryptoService().crossSigningService().initializeCrossSigning { session, _, _ ->
                mapOf("type" to "m.login.password", "session" to session, "password" to "secret")
            }
        }
        // Signed in, the program syncs (as the sign-in screen starts it) and opens home.
        program.session.syncService().start()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup()

        home.get().awaitAlertAfterNewSession()
        assertEquals(program.app.getString(R.string.crosssigning_invalidated_title), home.get().alertTitle())
        home.get().tapAlert()
        awaitMain { home.get().supportFragmentManager.findFragmentByTag("VERIF") is VerificationBottomSheet }
        home.pause().stop().destroy()
        awaitMain { true }
    }

    @Test
    fun keysMadeOnADeviceSinceGoneCanOnlyBeReset() {
        // Another device of alice made the account's cross-signing keys; it and her first sign-in then signed out.
        val other = program.otherAccount("alice")
        runBlocking {
            other.cryptoService().crossSigningService().initializeCrossSigning(null)
            other.signOut(true)
            program.session.signOut(true)
        }
        // She signs in again: the program, started from the launcher, has no other session of hers to verify with.
        val home = program.startFromLauncher()

        home.get().awaitAlertAfterNewSession()
        assertEquals(program.app.getString(R.string.ssss_troubleshoot_title), home.get().alertTitle())
        home.get().tapAlert()
        // The secure backup setup in the reset of the passphrase and needed secrets: it starts with the passphrase.
        awaitMain {
            (home.get().supportFragmentManager.findFragmentByTag("Bootstrap") as? BootstrapBottomSheet)
                    ?.childFragmentManager?.findFragmentById(R.id.bootstrapFragmentContainer) is BootstrapEnterPassphraseFragment
        }
        home.pause().stop().destroy()
        awaitMain { true }
    }

    @Test
    fun anAccountWithoutKeysAndNoKeptPasswordIsAskedToSetThemUp() {
        // Signed in without a password (single sign-on): none is kept, so home can't set the keys up itself.
        program.graph.reAuthHelper.get().data = null
        val home = program.startFromLauncher()

        awaitMain { home.get().alertTitle() == program.app.getString(R.string.encryption_information_cross_signing_state) }
        home.get().tapAlert()
        awaitMain { home.get().supportFragmentManager.findFragmentByTag("Bootstrap") is BootstrapBottomSheet }
        home.pause().stop().destroy()
        awaitMain { true }
    }
}
