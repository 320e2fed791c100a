package org.gallarel.android.sdk.api.session.crypto

import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel

/**
 * The session's end-to-end encryption: the users' devices and their trust.
 */
interface CryptoService {
    /** The devices of [userId] that the crypto store knows. */
    fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo>

    /** Stores [trustLevel] as the trust of the device [deviceId] of [userId]. */
    suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String)
}
