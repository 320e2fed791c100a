/*
 * Stores and reads secret storage keys and encrypted secrets as user account data events, with the
 * JDK's HMAC-SHA-256 and AES-CTR doing the crypto. The key-generating methods make a private key,
 * either random or from a passphrase, write the key description through storeKey, and return the
 * key spec that storeSecret and getSecret need. The private key itself is not part of any content
 * written. getSecret first checks the private key against the key description, then checks the
 * secret's MAC before it decrypts. setDefaultKey picks the key that getDefaultKey uses, and
 * through it getSecret with a null key id and the two setup checks.
 */
package org.gallarel.android.sdk.internal.crypto.secrets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.securestorage.KeyInfo
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.gallarel.android.sdk.api.session.securestorage.SecretStorageKeyContent
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageError
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageService
import org.gallarel.android.sdk.api.session.securestorage.SsssKeySpec
import org.gallarel.android.sdk.api.session.securestorage.SsssPassphrase
import org.gallarel.android.sdk.api.session.crypto.keysbackup.computeRecoveryKey
import org.gallarel.android.sdk.api.session.securestorage.SsssKeyCreationInfo
import org.gallarel.android.sdk.internal.crypto.keysbackup.DEFAULT_PBKDF2_ITERATIONS
import org.gallarel.android.sdk.internal.crypto.keysbackup.randomString
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads the secret storage keys and the secrets from the user's account data, and writes new ones there. A secret is encrypted with the
 * "m.secret_storage.v1.aes-hmac-sha2" algorithm: HKDF-SHA-256 of the private key (zero salt, the secret's name as
 * info) gives an AES-256-CTR key and an HMAC-SHA-256 key; the MAC is over the ciphertext. A key's own iv and mac are
 * those of 32 zero bytes encrypted under the name "", which checks a private key before any secret is read.
 */
internal class DefaultSharedSecretStorageService(
        private val accountDataService: SessionAccountDataService
) : SharedSecretStorageService {

    override fun getDefaultKey(): KeyInfo? {
        // The default key event holds only the id of a key; a missing event, or a "key" that is
        // not a string, gives null.
        val keyId = accountData(DEFAULT_KEY_ID)?.get("key") as? String ?: return null
        return getKey(keyId)
    }

    override fun getKey(keyId: String): KeyInfo? {
        val content = accountData("$KEY_ID_BASE.$keyId") ?: return null
        val passphrase = (content["passphrase"] as? Map<*, *>)?.let {
            // Iterations come back as some Number from the parsed JSON, so they go through toInt;
            // a missing count becomes 0.
            SsssPassphrase(it["algorithm"] as? String, (it["iterations"] as? Number)?.toInt() ?: 0, it["salt"] as? String)
        }
        return KeyInfo(keyId, SecretStorageKeyContent(
                algorithm = content["algorithm"] as? String,
                name = content["name"] as? String,
                passphrase = passphrase,
                iv = content["iv"] as? String,
                mac = content["mac"] as? String
        ))
    }

    override suspend fun getSecret(name: String, keyId: String?, secretKey: SsssKeySpec): String = withContext(Dispatchers.Default) {
        // A null [keyId] means the default key; when that is unset, the error names the default
        // key event type.
        val key = (if (keyId != null) getKey(keyId) else getDefaultKey()) ?: throw SharedSecretStorageError.UnknownKey(keyId ?: DEFAULT_KEY_ID)
        if (key.content.algorithm != ALGORITHM_AES_HMAC_SHA2) throw SharedSecretStorageError.UnsupportedAlgorithm(key.content.algorithm)
        // [secretKey] must be a RawBytesKeySpec; any other spec fails this cast.
        val privateKey = (secretKey as RawBytesKeySpec).privateKey
        val keyIv = key.content.iv
        val keyMac = key.content.mac
        // The key description's iv and mac are what 32 zero bytes under the name "" give, so
        // recomputing them tells a wrong private key (BadMac) apart from a missing secret; a key
        // without iv or mac skips this check.
        if (keyIv != null && keyMac != null && !macMatches(encrypt(privateKey, "", ByteArray(32), decode(keyIv)).second, decode(keyMac))) {
            throw SharedSecretStorageError.BadMac()
        }
        // The secret's event holds one encrypted entry per key id under "encrypted"; no entry for
        // this key, or any missing field below, is UnknownSecret.
        val encrypted = (accountData(name)?.get("encrypted") as? Map<*, *>)?.get(key.id) as? Map<*, *>
                ?: throw SharedSecretStorageError.UnknownSecret(name)
        val ciphertext = decode(encrypted["ciphertext"] as? String ?: throw SharedSecretStorageError.UnknownSecret(name))
        val iv = decode(encrypted["iv"] as? String ?: throw SharedSecretStorageError.UnknownSecret(name))
        val mac = decode(encrypted["mac"] as? String ?: throw SharedSecretStorageError.UnknownSecret(name))
        val (aesKey, macKey) = deriveKeys(privateKey, name)
        // The MAC covers the ciphertext, so it is checked before decrypting; AES-CTR would turn
        // wrong input into garbage without any error.
        if (!macMatches(hmac(macKey, ciphertext), mac)) throw SharedSecretStorageError.BadMac()
        String(aesCtr(Cipher.DECRYPT_MODE, aesKey, iv, ciphertext), Charsets.UTF_8)
    }

    override suspend fun generateKeyWithPassphrase(keyId: String, keyName: String, passphrase: String): SsssKeyCreationInfo {
        val salt = randomString(32)
        // PBKDF2 runs on the default dispatcher; the salt and iteration count go into the key
        // description, so the same passphrase gives the same key again.
        val keySpec = withContext(Dispatchers.Default) { RawBytesKeySpec.fromPassphrase(passphrase, salt, DEFAULT_PBKDF2_ITERATIONS) }
        return storeKey(keyId, keyName, keySpec, SsssPassphrase(PASSPHRASE_ALGORITHM, DEFAULT_PBKDF2_ITERATIONS, salt))
    }

    override suspend fun generateKey(keyId: String, keyName: String): SsssKeyCreationInfo =
            storeKey(keyId, keyName, RawBytesKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }), null)

    /** Puts the description of the key [keyId] (its check iv and mac, and [passphrase] if any) in the account data. */
    private suspend fun storeKey(keyId: String, keyName: String, keySpec: RawBytesKeySpec, passphrase: SsssPassphrase?): SsssKeyCreationInfo {
        val iv = randomIv()
        // The check mac is computed exactly as getSecret recomputes it: 32 zero bytes encrypted
        // under the name "" with this iv.
        val content = SecretStorageKeyContent(ALGORITHM_AES_HMAC_SHA2, keyName, passphrase,
                encode(iv), encode(encrypt(keySpec.privateKey, "", ByteArray(32), iv).second))
        // The passphrase entry is added only when there is one; adding a list of pairs to the map
        // puts each pair in as an entry.
        accountDataService.updateUserAccountData("$KEY_ID_BASE.$keyId", mapOf(
                "algorithm" to ALGORITHM_AES_HMAC_SHA2, "name" to keyName, "iv" to content.iv!!, "mac" to content.mac!!
        ) + listOfNotNull(passphrase?.let {
            "passphrase" to mapOf("algorithm" to it.algorithm!!, "iterations" to it.iterations, "salt" to it.salt!!)
        }))
        // The recovery key is computed from the private key; the key spec is returned for later
        // storeSecret and getSecret calls.
        return SsssKeyCreationInfo(keyId, content, computeRecoveryKey(keySpec.privateKey), keySpec)
    }

    override suspend fun setDefaultKey(keyId: String) = accountDataService.updateUserAccountData(DEFAULT_KEY_ID, mapOf("key" to keyId))

    override suspend fun storeSecret(name: String, secret: String, keyId: String, keySpec: SsssKeySpec) {
        val iv = randomIv()
        // The secret's name is the HKDF info, so one private key gives different AES and MAC keys
        // for each secret.
        val (ciphertext, mac) = encrypt((keySpec as RawBytesKeySpec).privateKey, name, secret.toByteArray(), iv)
        // The content written holds the entry for [keyId] only.
        accountDataService.updateUserAccountData(name, mapOf("encrypted" to mapOf(keyId to mapOf(
                "iv" to encode(iv), "ciphertext" to encode(ciphertext), "mac" to encode(mac)))))
    }

    /**
     * Recovery counts as set up when all three cross-signing secrets have an entry for the default
     * key; with no default key it is false.
     */
    override fun isRecoverySetup() = storedWithDefaultKey("m.cross_signing.master", "m.cross_signing.self_signing", "m.cross_signing.user_signing")

    override fun isMegolmKeyInBackup() = storedWithDefaultKey("m.megolm_backup.v1")

    private fun storedWithDefaultKey(vararg names: String): Boolean {
        val keyId = getDefaultKey()?.id ?: return false
        // Only the presence of an entry is checked; nothing is decrypted.
        return names.all { (accountData(it)?.get("encrypted") as? Map<*, *>)?.containsKey(keyId) == true }
    }

    /**
     * Asks for the one type and takes the first event of exactly that type, or null when there is
     * none.
     */
    private fun accountData(type: String): Map<String, Any>? =
            accountDataService.getUserAccountDataEvents(setOf(type)).firstOrNull { it.type == type }?.content

    companion object {
        const val DEFAULT_KEY_ID = "m.secret_storage.default_key"
        const val KEY_ID_BASE = "m.secret_storage.key"
        const val ALGORITHM_AES_HMAC_SHA2 = "m.secret_storage.v1.aes-hmac-sha2"
        const val PASSPHRASE_ALGORITHM = "m.pbkdf2"

        /** Encrypts [plaintext] as the secret [name] with [privateKey] and [iv]: the ciphertext and its MAC. */
        fun encrypt(privateKey: ByteArray, name: String, plaintext: ByteArray, iv: ByteArray): Pair<ByteArray, ByteArray> {
            val (aesKey, macKey) = deriveKeys(privateKey, name)
            val ciphertext = aesCtr(Cipher.ENCRYPT_MODE, aesKey, iv, plaintext)
            // The MAC is over the ciphertext, the same bytes getSecret checks.
            return ciphertext to hmac(macKey, ciphertext)
        }

        /** HKDF-SHA-256 of [privateKey] with a zero salt and [name] as info: the AES key and the MAC key. */
        private fun deriveKeys(privateKey: ByteArray, name: String): Pair<ByteArray, ByteArray> {
            // HKDF extract with 32 zero bytes as salt.
            val prk = hmac(ByteArray(32), privateKey)
            // HKDF expand: T1 = HMAC(prk, info || 0x01), T2 = HMAC(prk, T1 || info || 0x02); the
            // 64 bytes split into the 32-byte AES key and the 32-byte MAC key.
            val first = hmac(prk, name.toByteArray() + 1)
            val second = hmac(prk, first + name.toByteArray() + 2)
            return first to second
        }

        /**
         * A new Mac instance per call, so concurrent calls share no state.
         */
        private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
                Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

        private fun aesCtr(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
                Cipher.getInstance("AES/CTR/NoPadding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }.doFinal(data)

        /**
         * Compares in constant time.
         */
        private fun macMatches(computed: ByteArray, expected: ByteArray) = MessageDigest.isEqual(computed, expected)

        /**
         * Unpadded base64.
         */
        private fun encode(bytes: ByteArray): String = Base64.getEncoder().withoutPadding().encodeToString(bytes)

        /** A new AES-CTR iv, with the bit 63 cleared as the algorithm wants it (so the counter does not carry into it). */
        private fun randomIv(): ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it); it[8] = (it[8].toInt() and 0x7f).toByte() }

        /**
         * The JDK's basic decoder accepts input with or without padding; invalid base64 throws
         * IllegalArgumentException.
         */
        private fun decode(base64: String): ByteArray = Base64.getDecoder().decode(base64)
    }
}
