/*
 * Checks how the device trust use case combines the current session's cross-signing state with a
 * device's own trust. With the current session verified, the current device is trusted whatever
 * its flags, and other devices follow their cross-signing flag. With it unverified, the current
 * device gives Warning, a cross-signed other device gives Default, and a null device gives null.
 */
package im.vector.app.features.settings.devices.v2.verification

import im.vector.app.features.settings.devices.CurrentSessionCrossSigningInfo
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class GetEncryptionTrustLevelForDeviceUseCaseTest {

    /**
     * The use case is built through its generated factories from the current-device and
     * other-device use cases, with no other dependencies.
     */
    private val useCase = GetEncryptionTrustLevelForDeviceUseCase_Factory.newInstance(
            GetEncryptionTrustLevelForCurrentDeviceUseCase_Factory.newInstance(),
            GetEncryptionTrustLevelForOtherDeviceUseCase_Factory.newInstance()
    )

    /**
     * Only the cross-signing flag varies here; the second flag of DeviceTrustLevel is false in
     * every case.
     */
    private fun device(id: String, crossSigned: Boolean) = CryptoDeviceInfo(id, "@alice:server", trustLevel = DeviceTrustLevel(crossSigned, false))

    @Test
    fun otherSessionsAreJudgedByCrossSigningOnlyOnceTheCurrentSessionIsVerified() {
        val verified = CurrentSessionCrossSigningInfo("CURRENT", isCrossSigningInitialized = true, isCrossSigningVerified = true)
        assertEquals(RoomEncryptionTrustLevel.Trusted, useCase.execute(verified, device("CURRENT", false)))
        assertEquals(RoomEncryptionTrustLevel.Trusted, useCase.execute(verified, device("OTHER", true)))
        assertEquals(RoomEncryptionTrustLevel.Warning, useCase.execute(verified, device("OTHER", false)))

        // The only change from the verified case is the current session's cross-signing
        // verification.
        val unverified = verified.copy(isCrossSigningVerified = false)
        assertEquals(RoomEncryptionTrustLevel.Warning, useCase.execute(unverified, device("CURRENT", false)))
        assertEquals(RoomEncryptionTrustLevel.Default, useCase.execute(unverified, device("OTHER", true)))
        assertEquals(null, useCase.execute(unverified, null))
    }
}
