package im.vector.app.features.auth

import im.vector.app.features.crypto.recover.BootstrapSaveRecoveryKeyFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitPage
import im.vector.app.test.setPassphraseGivingPasswordAgain
import im.vector.app.test.openSetupFromHomePrompt
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Re-authentication: the account already has cross-signing keys (another device made them), so the chat server
 * stand-in asks for the password again when the secure backup setup (opened by home's "can't verify" prompt) replaces
 * them; the setup's re-auth step opens ReAuthActivity, whose password lets the upload go on.
 */
@RunWith(RobolectricTestRunner::class)
class ReAuthActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun replacingCrossSigningKeysGoesOnWithThePasswordGivenAgain() {
        var oldMasterKey: String? = null
        val (home, sheet) = program.openSetupFromHomePrompt { oldMasterKey = it.cryptoService().crossSigningService().getCrossSigningPrivateKeys()!!.master }
        sheet.setPassphraseGivingPasswordAgain(home.get(), "garden gnome 42", "secret")
        sheet.awaitPage(BootstrapSaveRecoveryKeyFragment::class.java)
        assertNotEquals(oldMasterKey, program.activeSession.cryptoService().crossSigningService().getCrossSigningPrivateKeys()!!.master)
        home.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
