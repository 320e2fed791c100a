package org.gallarel.android.sdk.api.session.crypto.crosssigning

/**
 * The user's cross-signing keys: the master key and the keys it signs devices and other users with.
 */
interface CrossSigningService {
    /** Whether the user's master key is trusted on this device. */
    fun isCrossSigningVerified(): Boolean

    /** Whether the user has cross-signing keys on the server. */
    fun isCrossSigningInitialized(): Boolean

    /** Whether this device knows the private keys that sign devices and users. */
    fun canCrossSign(): Boolean

    /** Whether this device knows all three private keys. */
    fun allPrivateKeysKnown(): Boolean
}
