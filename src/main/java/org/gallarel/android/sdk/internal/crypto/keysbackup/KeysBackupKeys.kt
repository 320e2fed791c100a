package org.gallarel.android.sdk.internal.crypto.keysbackup

import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import java.math.BigInteger
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.NamedParameterSpec
import java.security.spec.XECPrivateKeySpec
import java.security.spec.XECPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.util.Base64

/** The algorithm of the key backups made here: room keys encrypted to a Curve25519 public key. */
internal const val MEGOLM_BACKUP_ALGORITHM = "m.megolm_backup.v1.curve25519-aes-sha2"

/** The iterations of PBKDF2 that derive a key from a passphrase. */
internal const val DEFAULT_PBKDF2_ITERATIONS = 500_000

/** A backup's private key derived from a password, with the salt and iterations that derive it again. */
internal class GeneratePrivateKeyResult(val privateKey: ByteArray, val salt: String, val iterations: Int)

/** A new private key from [password]: PBKDF2 (HMAC-SHA-512) with a new random salt. */
internal fun generatePrivateKeyWithPassword(password: String): GeneratePrivateKeyResult {
    val salt = randomString(32)
    return GeneratePrivateKeyResult(RawBytesKeySpec.fromPassphrase(password, salt, DEFAULT_PBKDF2_ITERATIONS).privateKey, salt, DEFAULT_PBKDF2_ITERATIONS)
}

/** [length] random letters and digits. */
internal fun randomString(length: Int): String {
    val random = SecureRandom()
    val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    return String(CharArray(length) { letters[random.nextInt(letters.length)] })
}

/** 32 random bytes. */
internal fun randomKey(): ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }

/** The Curve25519 public key of [privateKey]: X25519 of the key with the base point (u = 9), little-endian. */
internal fun curve25519PublicKey(privateKey: ByteArray): ByteArray = curve25519Agreement(privateKey, BigInteger.valueOf(9))

/** The X25519 shared secret of [privateKey] and the other side's [publicKey] (32 bytes, little-endian). */
internal fun curve25519Agreement(privateKey: ByteArray, publicKey: ByteArray) = curve25519Agreement(privateKey, BigInteger(1, publicKey.reversedArray()))

private fun curve25519Agreement(privateKey: ByteArray, u: BigInteger): ByteArray {
    val keyFactory = KeyFactory.getInstance("X25519")
    return KeyAgreement.getInstance("X25519").run {
        init(keyFactory.generatePrivate(XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey)))
        doPhase(keyFactory.generatePublic(XECPublicKeySpec(NamedParameterSpec.X25519, u)), true)
        generateSecret()
    }
}

internal fun hmacSha256(key: ByteArray, data: ByteArray): ByteArray = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

/** HKDF-SHA-256 (RFC 5869) of [ikm]: [length] bytes; an empty [salt] stands for 32 zero bytes. */
internal fun hkdfSha256(ikm: ByteArray, salt: ByteArray, info: ByteArray, length: Int): ByteArray {
    val prk = hmacSha256(salt.takeIf { it.isNotEmpty() } ?: ByteArray(32), ikm)
    var block = ByteArray(0)
    var out = ByteArray(0)
    for (i in 1..(length + 31) / 32) {
        block = hmacSha256(prk, block + info + i.toByte())
        out += block
    }
    return out.copyOf(length)
}

/**
 * A backed-up room key's session data decrypted with the backup's [privateKey] ("m.megolm_backup.v1.curve25519-aes-sha2":
 * X25519 with its ephemeral key, HKDF-SHA-256 to the AES key, MAC key and iv, the MAC's 8 bytes, AES-256-CBC): the
 * session's JSON, null when it does not decrypt.
 */
internal fun decryptBackupSession(data: Map<*, *>, privateKey: ByteArray): String? = runCatching {
    val decoder = Base64.getDecoder()
    val keys = hkdfSha256(curve25519Agreement(privateKey, decoder.decode(data["ephemeral"] as String)), ByteArray(0), ByteArray(0), 80)
    if (!MessageDigest.isEqual(hmacSha256(keys.copyOfRange(32, 64), ByteArray(0)).copyOf(8), decoder.decode(data["mac"] as String))) return null
    String(Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(keys.copyOf(32), "AES"), IvParameterSpec(keys.copyOfRange(64, 80)))
        doFinal(decoder.decode(data["ciphertext"] as String))
    })
}.getOrNull()
