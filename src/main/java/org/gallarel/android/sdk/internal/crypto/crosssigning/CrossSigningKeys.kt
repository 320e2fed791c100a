package org.gallarel.android.sdk.internal.crypto.crosssigning

import org.gallarel.android.sdk.api.session.crypto.crosssigning.PrivateKeysInfo
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/**
 * New cross-signing keys of [userId]: the upload body (each public key as the server takes it, the self-signing and
 * user-signing keys signed by the master key over their canonical JSON) and the private keys.
 */
internal fun generateCrossSigningKeys(userId: String): Pair<Map<String, Any>, PrivateKeysInfo> {
    val (master, selfSigning, userSigning) = List(3) { KeyPairGenerator.getInstance("Ed25519").generateKeyPair() }
    val masterKey = keyJson(userId, "master", master)
    val masterKeyId = "ed25519:${publicKey(master)}"
    fun signed(usage: String, keyPair: KeyPair): Map<String, Any> {
        val key = keyJson(userId, usage, keyPair)
        val signature = Signature.getInstance("Ed25519").run {
            initSign(master.private)
            update(canonicalJson(key).toByteArray())
            sign()
        }
        return key + ("signatures" to mapOf(userId to mapOf(masterKeyId to b64(signature))))
    }
    val body = mapOf("master_key" to masterKey, "self_signing_key" to signed("self_signing", selfSigning), "user_signing_key" to signed("user_signing", userSigning))
    return body to PrivateKeysInfo(seed(master), seed(selfSigning), seed(userSigning))
}

private fun keyJson(userId: String, usage: String, keyPair: KeyPair): Map<String, Any> =
        mapOf("user_id" to userId, "usage" to listOf(usage), "keys" to mapOf("ed25519:${publicKey(keyPair)}" to publicKey(keyPair)))

/** The raw 32-byte public key: the end of its X.509 encoding. */
private fun publicKey(keyPair: KeyPair) = b64(keyPair.public.encoded.takeLast(32).toByteArray())

/** The raw 32-byte private key: the end of its PKCS#8 encoding, whichever provider made it. */
private fun seed(keyPair: KeyPair) = b64(keyPair.private.encoded.takeLast(32).toByteArray())

private fun b64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

/** Canonical JSON: keys sorted, no spaces; of the maps, lists and strings that keys are made of. */
internal fun canonicalJson(value: Any?): String = when (value) {
    is Map<*, *> -> value.entries.sortedBy { it.key as String }.joinToString(",", "{", "}") { "${canonicalJson(it.key)}:${canonicalJson(it.value)}" }
    is List<*> -> value.joinToString(",", "[", "]") { canonicalJson(it) }
    is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    else -> value.toString()
}
