package im.vector.app.features.settings.devices.v2.verification

import im.vector.app.features.settings.devices.CurrentSessionCrossSigningInfo
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel
import javax.inject.Inject

/**
 * The shield of a session of the account: the current one's or another's, as cross-signing of the current
 * session allows; null when the crypto store does not know the session.
 */
class GetEncryptionTrustLevelForDeviceUseCase @Inject constructor(
        private val getEncryptionTrustLevelForCurrentDeviceUseCase: GetEncryptionTrustLevelForCurrentDeviceUseCase,
        private val getEncryptionTrustLevelForOtherDeviceUseCase: GetEncryptionTrustLevelForOtherDeviceUseCase
) {

    fun execute(currentSessionCrossSigningInfo: CurrentSessionCrossSigningInfo, cryptoDeviceInfo: CryptoDeviceInfo?): RoomEncryptionTrustLevel? {
        cryptoDeviceInfo ?: return null
        val legacyMode = !currentSessionCrossSigningInfo.isCrossSigningInitialized
        val trustMSK = currentSessionCrossSigningInfo.isCrossSigningVerified
        val isCurrentDevice = cryptoDeviceInfo.deviceId == currentSessionCrossSigningInfo.deviceId
        return if (isCurrentDevice) {
            getEncryptionTrustLevelForCurrentDeviceUseCase.execute(trustMSK, legacyMode)
        } else {
            getEncryptionTrustLevelForOtherDeviceUseCase.execute(trustMSK, legacyMode, cryptoDeviceInfo.trustLevel)
        }
    }
}
