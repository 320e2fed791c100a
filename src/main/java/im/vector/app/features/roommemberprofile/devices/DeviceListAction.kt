/*
 * Actions the device list sheet sends its view model: pick a device, go back to the list, or mark
 * a device verified by hand.
 */
package im.vector.app.features.roommemberprofile.devices

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo

sealed class DeviceListAction : VectorViewModelAction {
    data class SelectDevice(val device: CryptoDeviceInfo) : DeviceListAction()
    object DeselectDevice : DeviceListAction()
    data class ManuallyVerify(val deviceId: String) : DeviceListAction()
}
