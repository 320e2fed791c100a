package org.gallarel.android.sdk.internal.crypto.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The server's end-to-end encryption keys of the user.
 */
internal interface CryptoApi : crypto.CryptoRequestStore {
    /** Uploads the user's cross-signing public keys: "master_key", "self_signing_key" and "user_signing_key". */
    @POST("_matrix/client/r0/keys/device_signing/upload")
    suspend fun uploadSigningKeys(@Body body: Map<String, @JvmSuppressWildcards Any>)

    /** Uploads this device's keys ("device_keys"). */
    @POST("_matrix/client/r0/keys/upload")
    suspend fun uploadKeys(@Body body: Map<String, @JvmSuppressWildcards Any>): Map<String, Any>

    /** The device keys ("device_keys") and master keys ("master_keys") of the users in the body's "device_keys". */
    @POST("_matrix/client/r0/keys/query")
    suspend fun queryKeys(@Body body: Map<String, @JvmSuppressWildcards Any>): Map<String, Any>

    /** Uploads signatures: the body maps each user id to its signed device keys (by device id) or cross-signing keys. */
    @POST("_matrix/client/r0/keys/signatures/upload")
    suspend fun uploadSignatures(@Body body: Map<String, @JvmSuppressWildcards Any>): Map<String, Any>

    /** Sends the body's "messages" (user id to device id, or "*", to content) as to-device events of [type]. */
    @PUT("_matrix/client/r0/sendToDevice/{type}/{txnId}")
    suspend fun sendToDevice(@Path("type") type: String, @Path("txnId") txnId: String, @Body body: Map<String, @JvmSuppressWildcards Any>)
}
