package org.gallarel.android.sdk.api.session.crypto.model

/**
 * A device of a user as the crypto store knows it: its id, its name and keys, and how far it is trusted.
 */
data class CryptoDeviceInfo(
        val deviceId: String,
        val userId: String,
        val keys: Map<String, String>? = null,
        val displayName: String? = null,
        val trustLevel: DeviceTrustLevel? = null,
        /** The encryption algorithms the device supports, as it published them. */
        val algorithms: List<String>? = null,
        /** The signatures of the device's keys: signer's user id to key id to signature. */
        val signatures: Map<String, Map<String, String>>? = null
) {
    val isVerified: Boolean
        get() = trustLevel?.isVerified() == true

    /** The device's Ed25519 signing key, when it published one. */
    fun fingerprint() = keys?.get("ed25519:$deviceId")

    /** The device's Curve25519 identity key, when it published one. */
    fun identityKey() = keys?.get("curve25519:$deviceId")
}
