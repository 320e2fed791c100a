/*
 * Keeps the sheet's lookup of one device current. It loads once at start, reloads whenever the
 * live list of the user's devices emits, and reloads again after a manual verification. Each
 * reload passes through Loading, which holds the last value, and ends in Success (possibly null)
 * or Fail.
 */
package im.vector.app.features.settings.devices

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel

/**
 * Loads one session of the user's own account from the crypto store, and marks it as verified when the user
 * checked it by hand.
 */
class DeviceVerificationInfoBottomSheetViewModel(
        initialState: DeviceVerificationInfoBottomSheetViewState,
        private val session: Session
) : VectorViewModel<DeviceVerificationInfoBottomSheetViewState, DeviceVerificationInfoAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<DeviceVerificationInfoBottomSheetViewModel, DeviceVerificationInfoBottomSheetViewState> {
        override fun create(initialState: DeviceVerificationInfoBottomSheetViewState): DeviceVerificationInfoBottomSheetViewModel
    }

    companion object : MavericksViewModelFactory<DeviceVerificationInfoBottomSheetViewModel, DeviceVerificationInfoBottomSheetViewState> by
            hiltMavericksViewModelFactory()

    init {
        /**
         * Compares against this session's own device id, so the controller can leave out the
         * verify and sign-out rows for the session in use.
         */
        setState { copy(isCurrentDevice = deviceId == session.sessionParams.credentials.deviceId) }
        refresh()
        /**
         * The emitted list itself is ignored, and refresh queries the store again by deviceId.
         * Collection stops when viewModelScope is cancelled.
         */
        session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).onEach { refresh() }.launchIn(viewModelScope)
    }

    override fun handle(action: DeviceVerificationInfoAction) {
        when (action) {
            DeviceVerificationInfoAction.ManuallyVerify -> withState { state ->
                viewModelScope.launch {
                    // Marks the session as locally verified, with crossSigningVerified false, then
                    // refreshes so the sheet shows the new trust without waiting for the live
                    // list.
                    session.cryptoService().setDeviceVerification(DeviceTrustLevel(crossSigningVerified = false, locallyVerified = true), session.myUserId, state.deviceId)
                    refresh()
                }
            }
        }
    }

    private fun refresh() = withState { state ->
        setState { copy(cryptoDeviceInfo = Loading(cryptoDeviceInfo())) }
        // A read that throws becomes Fail and ends this refresh early. When no id matches, the
        // result is Success(null), not Fail.
        val device = try {
            session.cryptoService().getCryptoDeviceInfo(session.myUserId).firstOrNull { it.deviceId == state.deviceId }
        } catch (failure: Throwable) {
            setState { copy(cryptoDeviceInfo = Fail(failure)) }
            return@withState
        }
        setState { copy(cryptoDeviceInfo = Success(device)) }
    }
}
