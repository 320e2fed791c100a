package crypto

import crosssigning.SigningKeyInfo

/**
 * The cross-signing key in the JSON form the server takes it in (`user_id`, `usage`, `keys`, `signatures`); fields
 * the key does not have are left out.
 */
fun SigningKeyInfo.toSigningKey(): Map<String, Any> = listOfNotNull(
        "user_id" to userId,
        usages?.let { "usage" to it },
        keys?.let { "keys" to it },
        signatures?.let { "signatures" to it }
).toMap()
