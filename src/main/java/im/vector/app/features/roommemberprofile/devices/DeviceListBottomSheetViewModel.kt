/*
 * Holds one user's device list and the picked device for the device list sheet and its two
 * children. The list is read once at start, again on each emission of the user's live device info,
 * and again after a manual verification. Every read goes through refreshDevices, which also keeps
 * selectedDevice in step with the fresh list.
 */
package im.vector.app.features.roommemberprofile.devices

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
 * Loads the devices of the sheet's user from the crypto store, keeps the one picked, and marks a device as
 * verified when the user checked it by hand.
 */
class DeviceListBottomSheetViewModel(
        initialState: DeviceListViewState,
        private val session: Session
) : VectorViewModel<DeviceListViewState, DeviceListAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<DeviceListBottomSheetViewModel, DeviceListViewState> {
        override fun create(initialState: DeviceListViewState): DeviceListBottomSheetViewModel
    }

    companion object : MavericksViewModelFactory<DeviceListBottomSheetViewModel, DeviceListViewState> by hiltMavericksViewModelFactory()

    init {
        refreshDevices()
        /**
         * The first read above fills the state at once; the flow then triggers a full re-read on
         * each change rather than using the emitted value, and it stops with viewModelScope.
         */
        withState { state -> session.cryptoService().getLiveCryptoDeviceInfo(state.userId).onEach { refreshDevices() }.launchIn(viewModelScope) }
    }

    override fun handle(action: DeviceListAction) {
        when (action) {
            is DeviceListAction.SelectDevice -> setState { copy(selectedDevice = action.device) }
            DeviceListAction.DeselectDevice -> setState { copy(selectedDevice = null) }
            is DeviceListAction.ManuallyVerify -> manuallyVerify(action)
        }
    }

    private fun refreshDevices() = withState { state ->
        setState { copy(cryptoDevices = Loading(cryptoDevices())) }
        val devices = try {
            session.cryptoService().getCryptoDeviceInfo(state.userId)
        } catch (failure: Throwable) {
            // On failure the previous selection is left as it was.
            setState { copy(cryptoDevices = Fail(failure)) }
            return@withState
        }
        // A selected device missing from the new list becomes null, which sends the sheet back to
        // the list.
        setState {
            copy(
                    cryptoDevices = Success(devices),
                    // The picked device is shown with its trust as now stored.
                    selectedDevice = selectedDevice?.let { selected -> devices.firstOrNull { it.deviceId == selected.deviceId } }
            )
        }
    }

    private fun manuallyVerify(action: DeviceListAction.ManuallyVerify) = withState { state ->
        viewModelScope.launch {
            // Marks the device locally verified only, not cross-signing verified; the re-read
            // after it brings the new trust into the list and into the picked device.
            session.cryptoService().setDeviceVerification(DeviceTrustLevel(crossSigningVerified = false, locallyVerified = true), state.userId, action.deviceId)
            refreshDevices()
        }
    }
}
