package im.vector.app.features.crypto.quads

import android.view.View
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.BootstrapReAuthFragment
import im.vector.app.features.crypto.recover.BootstrapSaveRecoveryKeyFragment
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitPage
import im.vector.app.test.givePasswordAgain
import im.vector.app.test.openSecureStorageFromHome
import im.vector.app.test.awaitMain
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The reset of all the secrets through the program's graph: the secure storage screen, reached from home by the
 * user's steps (test/VerificationSheet.kt) on an account whose storage key is forgotten (made through the SDK before
 * the launch, brought by the program's own sync), goes from the recovery key's page to the reset page,
 * whose button opens the secure backup setup in its reset mode; with a recovery key only, new cross-signing keys (they
 * replace those home made with the password kept at sign-in, so the setup asks for it again) are stored under a new
 * default key, which the shown recovery key unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class SharedSecuredStorageResetAllFragmentTest {
    private val program = ProgramSession()

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        program.close()
    }

    @Test
    fun aResetWithARecoveryKeyOnlyMakesNewSecrets() {
        runBlocking { program.session.sharedSecretStorageService().run { setDefaultKey(generateKey("forgotten", "ssss_key").keyId) } }
        val (home, activity) = program.openSecureStorageFromHome()
        this.home = home
        val session = program.activeSession
        val storage = session.sharedSecretStorageService()
        awaitMain { session.cryptoService().crossSigningService().isCrossSigningInitialized() }
        val page = { activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) }
        awaitMain { page() is SharedSecuredStorageKeyFragment }

        page()!!.requireView().findViewById<View>(R.id.keysBackupRestoreOther)!!.performClick()
        awaitMain { page() is SharedSecuredStorageResetAllFragment }
        page()!!.requireView().findViewById<View>(R.id.quadsResetAllConfirm)!!.performClick()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("Bootstrap") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("Bootstrap") as BootstrapBottomSheet
        val sheetPage = { sheet.childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)!! }
        sheetPage().requireView().findViewById<View>(R.id.bootstrapSetupWithKey)!!.performClick()
        sheet.awaitPage(BootstrapReAuthFragment::class.java)
        sheet.givePasswordAgain(activity, program.password)
        sheet.awaitPage(BootstrapSaveRecoveryKeyFragment::class.java)

        val recoveryKey = sheetPage().requireView().findViewById<TextView>(R.id.bootstrapRecoveryKeyText)!!.text.toString()
        awaitMain { storage.getDefaultKey()?.id != "forgotten" && storage.isRecoverySetup() }
        assertNull(storage.getDefaultKey()!!.content.passphrase)
        val masterKey = runBlocking { storage.getSecret("m.cross_signing.master", null, RawBytesKeySpec.fromRecoveryKey(recoveryKey)!!) }
        assertEquals(session.cryptoService().crossSigningService().getCrossSigningPrivateKeys()!!.master, masterKey)
    }
}
