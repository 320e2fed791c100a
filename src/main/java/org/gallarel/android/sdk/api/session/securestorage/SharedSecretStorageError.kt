package org.gallarel.android.sdk.api.session.securestorage

/**
 * Why a secret could not be read.
 */
sealed class SharedSecretStorageError(message: String) : Exception(message) {
    class UnknownKey(keyId: String) : SharedSecretStorageError("Unknown secret storage key $keyId")
    class UnknownSecret(name: String) : SharedSecretStorageError("The secret $name is not stored with this key")
    class UnsupportedAlgorithm(algorithm: String?) : SharedSecretStorageError("Unsupported secret storage algorithm $algorithm")

    /** The private key does not match the storage key, or the stored secret was altered. */
    class BadMac : SharedSecretStorageError("Bad MAC: wrong key or altered secret")
}
