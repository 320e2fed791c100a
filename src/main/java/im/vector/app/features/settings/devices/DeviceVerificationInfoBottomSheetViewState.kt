package im.vector.app.features.settings.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo

/**
 * One session of the user's own account, [deviceId], as the crypto store knows it; [isCurrentDevice] when it is the
 * session in use.
 */
data class DeviceVerificationInfoBottomSheetViewState(
        val deviceId: String,
        val cryptoDeviceInfo: Async<CryptoDeviceInfo?> = Uninitialized,
        val isCurrentDevice: Boolean = false
) : MavericksState {

    constructor(args: DeviceVerificationInfoArgs) : this(deviceId = args.deviceId)
}
