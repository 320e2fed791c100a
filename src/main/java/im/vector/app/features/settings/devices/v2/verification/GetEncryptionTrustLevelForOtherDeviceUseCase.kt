package im.vector.app.features.settings.devices.v2.verification

import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel
import javax.inject.Inject

/**
 * The trust of another session of the account. Without cross-signing ([legacyMode]) it is what this session
 * verified by hand; with it, it is the session's cross-signing, which only a trusted current session ([trustMSK])
 * can judge.
 */
class GetEncryptionTrustLevelForOtherDeviceUseCase @Inject constructor() {

    fun execute(trustMSK: Boolean, legacyMode: Boolean, deviceTrustLevel: DeviceTrustLevel?): RoomEncryptionTrustLevel {
        return if (legacyMode) {
            if (deviceTrustLevel?.locallyVerified == true) RoomEncryptionTrustLevel.Trusted else RoomEncryptionTrustLevel.Warning
        } else if (trustMSK) {
            if (deviceTrustLevel?.crossSigningVerified == true) RoomEncryptionTrustLevel.Trusted else RoomEncryptionTrustLevel.Warning
        } else {
            RoomEncryptionTrustLevel.Default
        }
    }
}
