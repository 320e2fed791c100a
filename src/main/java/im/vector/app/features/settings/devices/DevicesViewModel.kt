/*
 * Loads the account's sessions for the sessions list and signs sessions out. The list follows the
 * crypto store's live device flow, with this session first and the rest by name. The cross-signing
 * info is read once and attached to every update. A sign-out may suspend on a deferred kept in
 * PendingAuthHandler until the password answer arrives through PasswordAuthDone, or
 * ReAuthCancelled is handled.
 */
package im.vector.app.features.settings.devices

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.auth.PendingAuthHandler
import im.vector.app.features.login.ReAuthHelper
import im.vector.app.features.settings.devices.v2.list.CheckIfSessionIsInactiveUseCase
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForDeviceUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session

/**
 * Loads the sessions of the user's account from the crypto store, this session first, the others by name.
 */
class DevicesViewModel(
        initialState: DevicesViewState,
        private val session: Session,
        private val reAuthHelper: ReAuthHelper,
        private val stringProvider: StringProvider,
        private val pendingAuthHandler: PendingAuthHandler,
        private val checkIfSessionIsInactiveUseCase: CheckIfSessionIsInactiveUseCase,
        private val getCurrentSessionCrossSigningInfoUseCase: GetCurrentSessionCrossSigningInfoUseCase,
        private val getEncryptionTrustLevelForDeviceUseCase: GetEncryptionTrustLevelForDeviceUseCase
) : VectorViewModel<DevicesViewState, DevicesAction, DevicesViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<DevicesViewModel, DevicesViewState> {
        override fun create(initialState: DevicesViewState): DevicesViewModel
    }

    companion object : MavericksViewModelFactory<DevicesViewModel, DevicesViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * An absent device id becomes the empty string, and myDeviceId is used to place this
         * session first.
         */
        val myDeviceId = session.sessionParams.deviceId.orEmpty()
        setState { copy(myDeviceId = myDeviceId, devices = Loading()) }
        /**
         * Only failures thrown while reading the cross-signing info or starting collection become
         * Fail here.
         */
        try {
            val crossSigningInfo = getCurrentSessionCrossSigningInfoUseCase.execute()
            session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).onEach { devices ->
                val sorted = devices.sortedWith(compareBy({ it.deviceId != myDeviceId }, { it.displayName ?: it.deviceId }))
                setState { copy(devices = Success(sorted), currentSessionCrossSigningInfo = crossSigningInfo) }
            }.launchIn(viewModelScope)
        } catch (failure: Throwable) {
            setState { copy(devices = Fail(failure)) }
        }
    }

    /** The server asks for the password again: the one kept at sign-in answers first; else, or when refused, the user's on the re-auth screen. */
    private val uiaInterceptor = UserInteractiveAuthInterceptor { authSession, _, errCode ->
        pendingAuthHandler.pendingAuth = authSession
        // The deferred is stored in PendingAuthHandler first, so an answer passed to the handler
        // can complete it.
        val continuation = CompletableDeferred<Map<String, Any>>().also { pendingAuthHandler.uiaContinuation = it }
        // The password kept at sign-in is tried only on the first request (errCode null). A later
        // request that carries an error code goes to the re-auth screen instead.
        reAuthHelper.data?.takeIf { errCode == null }?.let(pendingAuthHandler::passwordAuthDone)
                ?: _viewEvents.post(DevicesViewEvents.RequestReAuth(authSession, errCode))
        // Suspends the sign-out until the deferred completes, and the resulting map becomes the
        // interceptor's answer.
        continuation.await()
    }

    override fun handle(action: DevicesAction) {
        when (action) {
            is DevicesAction.Delete -> viewModelScope.launch {
                try {
                    session.cryptoService().deleteDevice(action.deviceId, uiaInterceptor)
                } catch (failure: Throwable) {
                    // A cancelled coroutine, for example when the view model is cleared, is not
                    // posted as a failure.
                    if (failure !is CancellationException) _viewEvents.post(DevicesViewEvents.Failure(failure))
                }
            }
            is DevicesAction.PasswordAuthDone -> pendingAuthHandler.passwordAuthDone(action.password)
            DevicesAction.ReAuthCancelled -> pendingAuthHandler.reAuthCancelled()
        }
    }
}
