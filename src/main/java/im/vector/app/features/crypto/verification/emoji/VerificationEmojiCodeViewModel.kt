/*
 * Follows one SAS transaction, picked out by the other user and the transaction id in its state,
 * through the SDK's verification service. At start it looks up a transaction that may already
 * exist and then registers as a listener, so transactionUpdated keeps the state's emojis and
 * waiting flag in step with the transaction. handle passes the user's answer to the stored
 * transaction, and the listener is removed in onCleared.
 */
package im.vector.app.features.crypto.verification.emoji

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.verification.SasVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState

/**
 * Shows the short code of a verification by emojis, and tells the SDK whether the user saw the same on both devices.
 */
class VerificationEmojiCodeViewModel(
        initialState: VerificationEmojiCodeViewState,
        session: Session
) : VectorViewModel<VerificationEmojiCodeViewState, VerificationEmojiCodeAction, Unit>(initialState), VerificationListener {

    interface Factory : MavericksAssistedViewModelFactory<VerificationEmojiCodeViewModel, VerificationEmojiCodeViewState> {
        override fun create(initialState: VerificationEmojiCodeViewState): VerificationEmojiCodeViewModel
    }

    /**
     * Lets Mavericks create this view model through Hilt with the assisted Factory above.
     */
    companion object : MavericksViewModelFactory<VerificationEmojiCodeViewModel, VerificationEmojiCodeViewState> by hiltMavericksViewModelFactory()

    private val verificationService = session.cryptoService().verificationService()

    /**
     * Null until a matching SAS transaction is seen; until then handle ignores every action.
     */
    private var transaction: SasVerificationTransaction? = null

    init {
        // The lookup comes before addListener, so a transaction already under way is shown at once
        // instead of on its next change; with no transaction id there is no lookup.
        initialState.transactionId
                ?.let { verificationService.getExistingTransaction(initialState.otherUserId, it) }
                ?.let { transactionUpdated(it) }
        verificationService.addListener(this)
    }

    override fun handle(action: VerificationEmojiCodeAction) {
        // A local copy, so an update arriving mid-action cannot swap the transaction the coroutine
        // acts on.
        val transaction = transaction ?: return
        when (action) {
            VerificationEmojiCodeAction.SasMatch -> {
                // The waiting flag is set before the call so the buttons go away at once; if the
                // call throws, the flag is reset and the emojis become Fail, so the controller
                // shows the error row.
                setState { copy(isWaitingFromOther = true) }
                viewModelScope.launch {
                    try {
                        transaction.userHasVerifiedShortCode()
                    } catch (failure: Throwable) {
                        setState { copy(isWaitingFromOther = false, emojiDescription = Fail(failure)) }
                    }
                }
            }
            // A failure here is swallowed by runCatching, and the state is left unchanged.
            VerificationEmojiCodeAction.SasDoNotMatch -> viewModelScope.launch {
                runCatching { transaction.shortCodeDoesNotMatch() }
            }
        }
    }

    /**
     * Ignores transactions that are not SAS or whose user or id differs from the state's;
     * withState supplies the current ids to compare.
     */
    override fun transactionUpdated(tx: VerificationTransaction) = withState { state ->
        if (tx !is SasVerificationTransaction || tx.otherUserId != state.otherUserId || tx.transactionId != state.transactionId) return@withState
        transaction = tx
        when (tx.state) {
            // Started shows loading and ShortCodeReady shows the emojis; ShortCodeAccepted also
            // sets waiting, so an already confirmed code opens on the waiting row. Any other state
            // leaves the view state as it is.
            VerificationTxState.Started -> setState { copy(emojiDescription = Loading()) }
            VerificationTxState.ShortCodeReady -> setState { copy(emojiDescription = Success(tx.getEmojiCodeRepresentation())) }
            VerificationTxState.ShortCodeAccepted -> setState { copy(emojiDescription = Success(tx.getEmojiCodeRepresentation()), isWaitingFromOther = true) }
            else -> Unit
        }
    }

    /**
     * Requests do not affect this screen; only transaction updates do.
     */
    override fun verificationRequestCreated(request: VerificationRequest) = Unit

    override fun verificationRequestUpdated(request: VerificationRequest) = Unit

    override fun onCleared() {
        // Unregisters before clearing, so the service stops calling a view model whose scope is
        // cancelled.
        verificationService.removeListener(this)
        super.onCleared()
    }
}
