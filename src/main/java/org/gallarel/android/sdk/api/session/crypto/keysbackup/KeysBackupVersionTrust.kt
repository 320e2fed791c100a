package org.gallarel.android.sdk.api.session.crypto.keysbackup

import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo

/**
 * Whether a backup version can be trusted ([usable]: one valid signature from a trusted device or identity), with
 * each signature on it.
 */
data class KeysBackupVersionTrust(
        val usable: Boolean,
        val signatures: List<KeysBackupVersionTrustSignature> = emptyList()
)

/**
 * A signature on a backup version by the device [deviceId] ([device] when this session knows it); [valid] when it
 * checks against that device's key.
 */
data class KeysBackupVersionTrustSignature(
        val deviceId: String?,
        val device: CryptoDeviceInfo?,
        val valid: Boolean
)
