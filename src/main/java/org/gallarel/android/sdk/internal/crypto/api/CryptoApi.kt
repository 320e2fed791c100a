package org.gallarel.android.sdk.internal.crypto.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's end-to-end encryption keys of the user.
 */
internal interface CryptoApi {
    /** Uploads the user's cross-signing public keys: "master_key", "self_signing_key" and "user_signing_key". */
    @POST("_matrix/client/r0/keys/device_signing/upload")
    suspend fun uploadSigningKeys(@Body body: Map<String, @JvmSuppressWildcards Any>)
}
