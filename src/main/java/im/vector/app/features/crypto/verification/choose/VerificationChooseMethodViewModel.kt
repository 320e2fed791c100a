/*
 * Starts emoji verification within a ready request. Init reads the existing request and
 * transaction once to fill qrCodeText and otherCanShowQrCode. handle moves startRequest through
 * Loading to Success or Fail, which the controller turns into the waiting row or the failure
 * subtitle. With no transactionId, init looks nothing up and the start does nothing.
 */
package im.vector.app.features.crypto.verification.choose

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.verification.QrCodeVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod

/**
 * Starts the verification method the user chose within a ready request.
 */
class VerificationChooseMethodViewModel(
        initialState: VerificationChooseMethodViewState,
        private val session: Session
) : VectorViewModel<VerificationChooseMethodViewState, VerificationChooseMethodAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<VerificationChooseMethodViewModel, VerificationChooseMethodViewState> {
        override fun create(initialState: VerificationChooseMethodViewState): VerificationChooseMethodViewModel
    }

    companion object : MavericksViewModelFactory<VerificationChooseMethodViewModel, VerificationChooseMethodViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Fetched only for init; handle fetches the service again from the session.
         */
        val verificationService = session.cryptoService().verificationService()
        initialState.transactionId?.let { transactionId ->
            val request = verificationService.getExistingVerificationRequest(initialState.otherUserId, transactionId)
            // Only a QR code transaction gives a code text; no transaction or another kind leaves
            // qrCodeText null.
            val qrCode = verificationService.getExistingTransaction(initialState.otherUserId, transactionId) as? QrCodeVerificationTransaction
            // == true turns a missing request into false, so the scan row stays hidden.
            setState { copy(qrCodeText = qrCode?.qrCodeText, otherCanShowQrCode = request?.otherCanShowQrCode == true) }
        }
    }

    override fun handle(action: VerificationChooseMethodAction) = withState { state ->
        when (action) {
            VerificationChooseMethodAction.VerifyBySas -> {
                // Without a request id nothing is sent and startRequest is not touched.
                val transactionId = state.transactionId ?: return@withState
                // Set before the coroutine starts, so the controller shows only the waiting row
                // while the call runs.
                setState { copy(startRequest = Loading()) }
                viewModelScope.launch {
                    try {
                        session.cryptoService().verificationService().startKeyVerification(VerificationMethod.SAS, state.otherUserId, transactionId)
                        // Success carries no value; the controller then shows the full list with
                        // no failure subtitle.
                        setState { copy(startRequest = Success(Unit)) }
                    } catch (failure: Throwable) {
                        // The failure is kept in startRequest, which brings back the emoji row
                        // with its failure subtitle so the user can try again.
                        setState { copy(startRequest = Fail(failure)) }
                    }
                }
            }
        }
    }
}
