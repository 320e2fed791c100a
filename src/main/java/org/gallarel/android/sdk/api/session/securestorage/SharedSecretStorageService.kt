package org.gallarel.android.sdk.api.session.securestorage

/**
 * The secrets the user keeps in the account data, encrypted with a secret storage key (the recovery key, or a key
 * derived from its passphrase).
 */
interface SharedSecretStorageService {
    /** The account's default secret storage key, null when there is none. */
    fun getDefaultKey(): KeyInfo?

    /** The secret storage key [keyId], null when the account has none of that id. */
    fun getKey(keyId: String): KeyInfo?

    /**
     * The secret [name], decrypted with [secretKey], the private key of the storage key [keyId] (the default key when
     * null); fails with a [SharedSecretStorageError] when the key is unknown or wrong, or the secret is not stored.
     */
    suspend fun getSecret(name: String, keyId: String?, secretKey: SsssKeySpec): String

    /**
     * Makes a secret storage key [keyId] named [keyName] from [passphrase] (PBKDF2 with HMAC-SHA-512 and a new salt) and
     * puts its description in the account data.
     */
    suspend fun generateKeyWithPassphrase(keyId: String, keyName: String, passphrase: String): SsssKeyCreationInfo

    /** Makes a secret storage key [keyId] named [keyName] of random bytes, without passphrase, and puts its description in the account data. */
    suspend fun generateKey(keyId: String, keyName: String): SsssKeyCreationInfo

    /** Makes [keyId] the account's default secret storage key. */
    suspend fun setDefaultKey(keyId: String)

    /** Encrypts [secret] as the secret [name] with [keySpec], the private key of the storage key [keyId], into the account data. */
    suspend fun storeSecret(name: String, secret: String, keyId: String, keySpec: SsssKeySpec)

    /** Whether the three cross-signing private keys are stored with the default key. */
    fun isRecoverySetup(): Boolean

    /** Whether the key backup's private key is stored with the default key. */
    fun isMegolmKeyInBackup(): Boolean
}
