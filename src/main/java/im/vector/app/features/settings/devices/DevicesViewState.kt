package im.vector.app.features.settings.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo

/**
 * The sessions of the user's account as the crypto store knows them, and what cross-signing says of this one.
 */
data class DevicesViewState(
        val myDeviceId: String = "",
        val devices: Async<List<CryptoDeviceInfo>> = Uninitialized,
        val currentSessionCrossSigningInfo: CurrentSessionCrossSigningInfo? = null
) : MavericksState
