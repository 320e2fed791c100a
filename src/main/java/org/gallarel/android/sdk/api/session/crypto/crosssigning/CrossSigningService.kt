package org.gallarel.android.sdk.api.session.crypto.crosssigning

import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor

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

    /**
     * Makes new cross-signing keys, the master key signing the other two, and uploads their public keys to the server;
     * [uiaInterceptor] answers the server's user-interactive authentication when it asks for it (to replace keys).
     */
    suspend fun initializeCrossSigning(uiaInterceptor: UserInteractiveAuthInterceptor? = null)

    /**
     * Takes [privateKeys] (from the secret storage): kept, trusted, when their master key is the user's on the server, and
     * this device is then signed with their self-signing key. Whether they were kept.
     */
    suspend fun trustFromPrivateKeys(privateKeys: PrivateKeysInfo): Boolean

    /** The private keys this device knows, null when it knows none. */
    fun getCrossSigningPrivateKeys(): PrivateKeysInfo?
}

/** The cross-signing private keys (Ed25519 seeds, base64), as the secret storage keeps them. */
data class PrivateKeysInfo(
        val master: String? = null,
        val selfSigned: String? = null,
        val user: String? = null
)
