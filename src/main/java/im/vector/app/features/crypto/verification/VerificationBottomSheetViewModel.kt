/*
 * Keeps the state of one verification request for the sheet and its child steps. Init looks up the
 * request, when the args carry an id, and the other user, fills the state, then registers as the
 * service's listener. handle() turns user actions into service calls in coroutines and writes
 * failures into pendingRequest. The listener callbacks keep transactionId, pendingRequest and
 * transactionState in step with the service, filtered to the state's user and transaction. Most
 * actions need a known transactionId and do nothing without one. onCleared removes the listener.
 */
package im.vector.app.features.crypto.verification

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.VectorAnalytics
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.verification.QrCodeVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTransaction
import org.gallarel.android.sdk.api.util.MatrixItem
import raw.RawService

/**
 * Follows one verification request with another user or session: makes it, accepts or cancels it, and tells the
 * sheet when it changes.
 */
class VerificationBottomSheetViewModel(
        initialState: VerificationBottomSheetViewState,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        private val session: Session,
        private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") matrix: Matrix,
        @Suppress("UNUSED_PARAMETER") analytics: VectorAnalytics
) : VectorViewModel<VerificationBottomSheetViewState, VerificationAction, VerificationBottomSheetViewEvents>(initialState), VerificationListener {

    interface Factory : MavericksAssistedViewModelFactory<VerificationBottomSheetViewModel, VerificationBottomSheetViewState> {
        override fun create(initialState: VerificationBottomSheetViewState): VerificationBottomSheetViewModel
    }

    companion object : MavericksViewModelFactory<VerificationBottomSheetViewModel, VerificationBottomSheetViewState> by hiltMavericksViewModelFactory()

    /**
     * Fetched once from the session and shared by init, handle, the listener callbacks and
     * onCleared.
     */
    private val verificationService = session.cryptoService().verificationService()

    init {
        /**
         * Null when the args carried no transaction id or the service knows no such request;
         * pendingRequest then keeps its value, Uninitialized by default.
         */
        val request = initialState.transactionId?.let { verificationService.getExistingVerificationRequest(initialState.otherUserId, it) }
        val user = session.userService().getUser(initialState.otherUserId)
        setState {
            copy(
                    isMe = otherUserId == session.myUserId,
                    otherUserMxItem = MatrixItem.UserItem(otherUserId, user?.displayName, user?.avatarUrl),
                    pendingRequest = request?.let { Success(it) } ?: pendingRequest,
                    quadSContainsSecrets = session.sharedSecretStorageService().getDefaultKey() != null,
                    quadSContainsBackupSecret = session.sharedSecretStorageService().isMegolmKeyInBackup()
            )
        }
        /**
         * Registered after the first setState, so callbacks always update a state that already has
         * isMe and the user item filled; it must stay paired with removeListener in onCleared.
         */
        verificationService.addListener(this)
    }

    override fun handle(action: VerificationAction) = withState { state ->
        when (action) {
            is VerificationAction.RequestVerificationByDM -> {
                // Loading is set at once, before the coroutine starts, so the sheet shows waiting
                // while the request is made; roomId is only stored, and the call below gets just
                // the methods and the user id.
                setState { copy(pendingRequest = Loading(), roomId = action.roomId) }
                viewModelScope.launch {
                    try {
                        val request = verificationService.requestKeyVerification(supportedVerificationMethodsProvider.provide(), action.otherUserId)
                        // Storing the new request's id is what later actions and the listener
                        // filters match against.
                        setState { copy(transactionId = request.transactionId, pendingRequest = Success(request)) }
                    } catch (failure: Throwable) {
                        setState { copy(pendingRequest = Fail(failure)) }
                    }
                }
            }
            VerificationAction.ReadyPendingVerification -> {
                // With no known request id nothing is sent and the state is unchanged.
                val transactionId = state.transactionId ?: return@withState
                viewModelScope.launch {
                    try {
                        // On success nothing is written here; the new request state arrives
                        // through verificationRequestUpdated.
                        verificationService.readyPendingVerification(supportedVerificationMethodsProvider.provide(), state.otherUserId, transactionId)
                    } catch (failure: Throwable) {
                        setState { copy(pendingRequest = Fail(failure)) }
                    }
                }
            }
            // Both actions take the same path: cancel when a live request exists, then dismiss.
            VerificationAction.CancelPendingVerification, VerificationAction.SkipVerification -> cancelAndDismiss(state)
            is VerificationAction.GotItConclusion -> _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            VerificationAction.VerifyFromPassphrase -> _viewEvents.post(VerificationBottomSheetViewEvents.AccessSecretStore)
            is VerificationAction.GotResultFromSsss -> viewModelScope.launch {
                // A trust failure is written into pendingRequest and stops the coroutine before
                // any backup secret is stored or the sheet dismissed.
                val trustFailure = runCatching { session.cryptoService().crossSigningService().trustFromPrivateKeys(action.privateKeys) }.exceptionOrNull()
                if (trustFailure != null) {
                    setState { copy(pendingRequest = Fail(trustFailure)) }
                    return@launch
                }
                // The backup secret is stored only when the result carried one; the sheet is
                // dismissed in both cases.
                action.backupSecret?.let { session.cryptoService().keysBackupService().storeBackupSecret(it) }
                _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            }
            is VerificationAction.Troubleshoot -> setState { copy(troubleshoot = true) }
            is VerificationAction.GotResultFromScanning -> {
                val transactionId = state.transactionId ?: return@withState
                viewModelScope.launch {
                    // A code that is not the other side's ends the verification.
                    val tx = runCatching { verificationService.reciprocateQRVerification(state.otherUserId, transactionId, action.result) }.getOrNull()
                    // Cancelling when reciprocating fails is itself wrapped in runCatching, so a
                    // cancel failure is dropped and no state changes.
                    if (tx == null) runCatching { verificationService.cancelVerificationRequest(state.otherUserId, transactionId) }
                }
            }
            VerificationAction.OtherUserScannedSuccessfully, VerificationAction.OtherUserDidNotScanned -> {
                // Proceeds only when the known transaction exists and is a QR code transaction;
                // otherwise the action does nothing.
                val tx = state.transactionId?.let { verificationService.getExistingTransaction(state.otherUserId, it) } as? QrCodeVerificationTransaction
                        ?: return@withState
                viewModelScope.launch {
                    runCatching {
                        // One transaction call serves both actions; its failure is swallowed by
                        // runCatching.
                        if (action == VerificationAction.OtherUserScannedSuccessfully) tx.otherUserScannedMyQrCode() else tx.otherUserDidNotScannedMyQrCode()
                    }
                }
            }
        }
    }

    /** The user said the session asking to be verified is not theirs: the request is declined. */
    fun itWasNotMe() = withState { state ->
        setState { copy(userThinkItsNotHim = true) }
        // The flag is set first, so the not-me step shows even when no request id is known and no
        // cancel is sent.
        val transactionId = state.transactionId ?: return@withState
        viewModelScope.launch {
            runCatching { verificationService.cancelVerificationRequest(state.otherUserId, transactionId) }
        }
    }

    /** The user asked to skip: the sheet asks to confirm first. */
    fun queryCancel() = setState { copy(userWantsToCancel = true) }

    /**
     * Dismisses at once when there is no request id or the request is finished. Otherwise it sends
     * a cancel first and posts Dismiss in finally, so the sheet closes only after the call
     * returns, whether it succeeded or not.
     */
    private fun cancelAndDismiss(state: VerificationBottomSheetViewState) {
        val transactionId = state.transactionId
        if (transactionId == null || state.pendingRequest.invoke()?.isFinished == true) {
            _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            return
        }
        viewModelScope.launch {
            try {
                verificationService.cancelVerificationRequest(state.otherUserId, transactionId)
            } catch (failure: Throwable) {
                // The sheet is dismissed even when the cancel cannot be sent.
            } finally {
                _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            }
        }
    }

    override fun verificationRequestCreated(request: VerificationRequest) = onRequest(request)

    override fun verificationRequestUpdated(request: VerificationRequest) = onRequest(request)

    private fun onRequest(request: VerificationRequest) = setState {
        // Adopts any request from the same user while no id is known, then follows only that id.
        // Example: with transactionId null, a request "t1" from otherUserId sets transactionId to
        // "t1"; a later request "t2" from that user leaves the state unchanged.
        if (request.otherUserId == otherUserId && (transactionId == null || transactionId == request.transactionId)) {
            copy(transactionId = request.transactionId, pendingRequest = Success(request))
        } else {
            this
        }
    }

    override fun transactionUpdated(tx: VerificationTransaction) = setState {
        // Only the transaction whose user and id match the stored request updates
        // transactionState; others return the state unchanged.
        if (tx.otherUserId == otherUserId && tx.transactionId == transactionId) copy(transactionState = tx.state) else this
    }

    override fun onCleared() {
        // Removed before super.onCleared so the service stops calling into a cleared model.
        verificationService.removeListener(this)
        super.onCleared()
    }
}
