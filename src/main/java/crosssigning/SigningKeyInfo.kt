package crosssigning

/**
 * A cross-signing key of [userId] (master, self-signing or user-signing, by its [usages]): its keys by key id
 * ("ed25519:" and the public key) and their signatures (signer's user id to key id to signature).
 */
data class SigningKeyInfo(
        val userId: String,
        val usages: List<String>?,
        val keys: Map<String, String>?,
        val signatures: Map<String, Map<String, String>>?
) {
    /** The id a signatures upload files the key under: its public key; null when it holds none. */
    val keyId: String?
        get() = keys?.values?.firstOrNull()
}
