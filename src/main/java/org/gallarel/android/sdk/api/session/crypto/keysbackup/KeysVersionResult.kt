package org.gallarel.android.sdk.api.session.crypto.keysbackup

import com.squareup.moshi.Json

/**
 * A version of the key backup as the server describes it: its [algorithm], its public data ([authData]: the public key
 * and the signatures on it), its [version] and the number of keys it holds ([count]).
 */
data class KeysVersionResult(
        val algorithm: String,
        @Json(name = "auth_data") val authData: Map<String, Any>?,
        val version: String,
        val count: Int? = null
)
