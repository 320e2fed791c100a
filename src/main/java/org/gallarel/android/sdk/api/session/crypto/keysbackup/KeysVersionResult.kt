package org.gallarel.android.sdk.api.session.crypto.keysbackup

/**
 * A version of the key backup as the server describes it: its [algorithm], its public data ([authData]: the public key
 * and the signatures on it), its [version] and the number of keys it holds ([count]).
 */
data class KeysVersionResult(
        val algorithm: String,
        val authData: Map<String, Any>?,
        val version: String,
        val count: Int? = null
)
