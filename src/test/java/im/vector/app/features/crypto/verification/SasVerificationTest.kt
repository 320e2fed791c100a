package im.vector.app.features.crypto.verification

import com.fenlavel.chat.R
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import org.gallarel.android.sdk.api.session.Session
import im.vector.app.test.actionTitles
import im.vector.app.test.emojiNames
import im.vector.app.test.tapAction
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.tapAlert
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.verification.SasVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Emoji verification between two devices of the account: home's "New session" alert for the second sign-in starts a
 * self-verification; the other device accepts with SAS; the sheet's "Verify by emoji" shows the same seven emojis as
 * the other device, both confirm, both conclude, and each then holds the other device as verified.
 */
@RunWith(RobolectricTestRunner::class)
class SasVerificationTest {
    /**
     * A fresh program per test instance, which JUnit creates anew for each test.
     */
    private val program = ProgramSession()
    /**
     * Held as a field only so tearDown can stop its sync.
     */
    private var other: Session? = null

    @After
    fun tearDown() {
        // other stays null if the test stopped before the second sign-in, and both calls are
        // skipped then.
        other?.syncService()?.stop()
        program.close()
    }

    @Test
    fun theNewSessionIsVerifiedByEmoji() {
        val controller = program.startFromLauncher()
        val home = controller.get()
        val session = program.activeSession
        val other = program.otherAccount("alice").also { this.other = it }
        val requests = ArrayList<VerificationRequest>()
        val otherService = other.cryptoService().verificationService()
        // Registered before the second session's sync starts on the next lines, so the request
        // that arrives through that sync is already collected.
        otherService.addListener(object : VerificationListener {
            override fun verificationRequestCreated(request: VerificationRequest) {
                requests += request
            }

            // Only the creation of a request is needed here, so updates are ignored.
            override fun verificationRequestUpdated(request: VerificationRequest) = Unit
        })
        other.syncService().start()
        // The second sign-in, seen by the program's own sync, is what raises this alert.
        awaitMain { home.alertTitle() == program.app.getString(R.string.new_session) }
        home.tapAlert()
        // Both must hold before going on: the other device has received the request, and the sheet
        // tagged VERIF is on home.
        awaitMain { requests.isNotEmpty() && home.supportFragmentManager.findFragmentByTag("VERIF") != null }
        // single() fails the test if the tap produced no request or more than one.
        val request = requests.single()
        // The other side answers ready, offering only SAS, so the sheet's method step lists
        // "Verify by emoji".
        runBlocking { otherService.readyPendingVerification(listOf(VerificationMethod.SAS), other.myUserId, request.transactionId) }

        val sheet = home.supportFragmentManager.findFragmentByTag("VERIF") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        awaitMain { step()?.let { it.isResumed && it.actionTitles().contains(program.app.getString(R.string.verification_choose_sas)) } == true }
        step()!!.tapAction(program.app.getString(R.string.verification_choose_sas))
        // as? gives null while no transaction exists yet or it is not SAS, and the awaits below
        // keep polling on that null.
        val otherTx = { otherService.getExistingTransaction(other.myUserId, request.transactionId) as? SasVerificationTransaction }
        // Three conditions are needed before comparing: the other side has its short code, the
        // sheet shows the emoji step, and all seven names are rendered.
        awaitMain { otherTx()?.state == VerificationTxState.ShortCodeReady && step() is VerificationEmojiCodeFragment && step()!!.emojiNames().size == 7 }
        // Order matters: each emoji's name resource, resolved to its string, is checked against
        // the name the step shows at the same position.
        assertEquals(otherTx()!!.getEmojiCodeRepresentation().map { program.app.getString(it.nameResId) }, step()!!.emojiNames())

        step()!!.tapAction(program.app.getString(R.string.verification_sas_match))
        // The other user confirms too, and only then do both sides conclude.
        runBlocking { otherTx()!!.userHasVerifiedShortCode() }
        awaitMain { step() is VerificationConclusionFragment }
        awaitMain { otherService.getExistingVerificationRequest(other.myUserId, request.transactionId)!!.isFinished }
        assertEquals(VerificationTxState.Verified, otherTx()!!.state)
        // single() also asserts that each device list holds exactly one entry for the other
        // device.
        assertTrue(session.cryptoService().getCryptoDeviceInfo(session.myUserId).single { it.deviceId == other.sessionParams.deviceId }.isVerified)
        assertTrue(other.cryptoService().getCryptoDeviceInfo(other.myUserId).single { it.deviceId == session.sessionParams.deviceId }.isVerified)
        sheet.dismiss()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
