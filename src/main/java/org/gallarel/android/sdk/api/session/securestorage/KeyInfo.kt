package org.gallarel.android.sdk.api.session.securestorage

/**
 * A secret storage key: its [id] and its description in the account data.
 */
data class KeyInfo(
        val id: String,
        val content: SecretStorageKeyContent
)

/**
 * The description of a secret storage key: its [algorithm], its [name], how it derives from a passphrase (when it
 * does), and the [iv] and [mac] that check a private key against it.
 */
data class SecretStorageKeyContent(
        val algorithm: String?,
        val name: String? = null,
        val passphrase: SsssPassphrase? = null,
        val iv: String? = null,
        val mac: String? = null
)

/**
 * How a secret storage key derives from a passphrase: PBKDF2 with SHA-512 ([algorithm]) over [iterations] with [salt].
 */
data class SsssPassphrase(
        val algorithm: String?,
        val iterations: Int,
        val salt: String?
)

/**
 * A new secret storage key: its [keyId], its description in the account data ([content]), its private key
 * ([keySpec]) and the [recoveryKey] that encodes it.
 */
data class SsssKeyCreationInfo(
        val keyId: String,
        val content: SecretStorageKeyContent,
        val recoveryKey: String,
        val keySpec: SsssKeySpec
)
