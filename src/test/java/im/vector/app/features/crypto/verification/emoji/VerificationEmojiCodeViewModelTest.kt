package im.vector.app.features.crypto.verification.emoji

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.crypto.verification.VerificationArgs
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation
import org.gallarel.android.sdk.api.session.crypto.verification.SasVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationEmojiCodeViewModelTest {

    private val confirmed = mutableListOf<String>()
    private var listener: VerificationListener? = null
    private val emojis = List(7) { EmojiRepresentation("e$it", R.string.verification_sas_match) }

    private val sas = object : SasVerificationTransaction {
        override val transactionId = "tx1"
        override val otherUserId = "@bob:server"
        override var state = VerificationTxState.Started
        override fun getEmojiCodeRepresentation() = emojis
        override fun getDecimalCodeRepresentation() = null
        override suspend fun userHasVerifiedShortCode() {
            confirmed += transactionId
            state = VerificationTxState.ShortCodeAccepted
        }
        override suspend fun shortCodeDoesNotMatch() = Unit
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun verificationService() = object : VerificationService by unimplemented<VerificationService>() {
                override fun getExistingTransaction(otherUserId: String, transactionId: String) = sas
                override fun addListener(listener: VerificationListener) {
                    this@VerificationEmojiCodeViewModelTest.listener = listener
                }
            }
        }
    }

    @Test
    fun theEmojisShowOnceReadyAndMatchingThemConfirmsTheShortCode() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val viewModel = VerificationEmojiCodeViewModel_Factory.newInstance(VerificationEmojiCodeViewState(VerificationArgs("@bob:server", "tx1")), session)
        withState(viewModel) { assertEquals(null, it.emojiDescription()) }

        sas.state = VerificationTxState.ShortCodeReady
        listener!!.transactionUpdated(sas)
        withState(viewModel) { assertEquals(emojis, it.emojiDescription()) }

        viewModel.handle(VerificationEmojiCodeAction.SasMatch)

        assertEquals(listOf("tx1"), confirmed)
        withState(viewModel) { assertEquals(true, it.isWaitingFromOther) }
    }
}
