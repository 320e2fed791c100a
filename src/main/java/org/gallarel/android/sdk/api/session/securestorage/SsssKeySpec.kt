package org.gallarel.android.sdk.api.session.securestorage

import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** The private key of a secret storage key. */
interface SsssKeySpec

/**
 * A private key as its 32 bytes.
 */
class RawBytesKeySpec(val privateKey: ByteArray) : SsssKeySpec {

    companion object {
        /** The key that [recoveryKey] encodes, null when it is not a well-formed recovery key. */
        fun fromRecoveryKey(recoveryKey: String): RawBytesKeySpec? = extractCurveKeyFromRecoveryKey(recoveryKey)?.let { RawBytesKeySpec(it) }

        /** The key derived from [passphrase] with PBKDF2 (HMAC-SHA-512) over [iterations] with [salt]. */
        fun fromPassphrase(passphrase: String, salt: String, iterations: Int): RawBytesKeySpec {
            val spec = PBEKeySpec(passphrase.toCharArray(), salt.toByteArray(), iterations, 256)
            return RawBytesKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded)
        }
    }
}
