/*
 * The sheet's single action: mark the shown session as verified manually.
 */
package im.vector.app.features.settings.devices

import im.vector.app.core.platform.VectorViewModelAction

sealed class DeviceVerificationInfoAction : VectorViewModelAction {
    object ManuallyVerify : DeviceVerificationInfoAction()
}
