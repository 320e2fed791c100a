package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.Json

/** An encrypted file: its content address, its AES-CTR key (as a JSON web key), iv and the hashes of its ciphertext. */
data class EncryptedFileInfo(
        @Json(name = "url") val url: String? = null,
        @Json(name = "key") val key: EncryptedFileKey? = null,
        @Json(name = "iv") val iv: String? = null,
        @Json(name = "hashes") val hashes: Map<String, String>? = null
)

/** An encrypted file's key: [k] is the AES key, unpadded URL-safe base64. */
data class EncryptedFileKey(@Json(name = "k") val k: String? = null)
