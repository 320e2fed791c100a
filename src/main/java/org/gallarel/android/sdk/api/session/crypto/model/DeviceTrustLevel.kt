package org.gallarel.android.sdk.api.session.crypto.model

/**
 * How a device is trusted: through the owner's cross-signing keys, or by a manual verification on this device.
 */
data class DeviceTrustLevel(
        val crossSigningVerified: Boolean,
        val locallyVerified: Boolean?
) {
    fun isVerified() = crossSigningVerified || locallyVerified == true
}
