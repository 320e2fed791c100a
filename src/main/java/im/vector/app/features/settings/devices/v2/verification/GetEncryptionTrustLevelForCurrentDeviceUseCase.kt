package im.vector.app.features.settings.devices.v2.verification

import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel
import javax.inject.Inject

/**
 * The trust of the current session: without cross-signing ([legacyMode]) nothing can be said; with it, the session
 * is trusted when the account's master key trusts it ([trustMSK]).
 */
class GetEncryptionTrustLevelForCurrentDeviceUseCase @Inject constructor() {

    fun execute(trustMSK: Boolean, legacyMode: Boolean): RoomEncryptionTrustLevel {
        return if (legacyMode) {
            RoomEncryptionTrustLevel.Default
        } else if (trustMSK) {
            RoomEncryptionTrustLevel.Trusted
        } else {
            RoomEncryptionTrustLevel.Warning
        }
    }
}
