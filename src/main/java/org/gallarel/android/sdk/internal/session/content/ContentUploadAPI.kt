package org.gallarel.android.sdk.internal.session.content

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat server's media upload endpoint.
 */
internal interface ContentUploadAPI {
    /** Stores [body] (its media type is sent as the content type); the answer holds its `content_uri`. */
    @POST("_matrix/media/r0/upload")
    suspend fun upload(
            @Query("filename") filename: String?,
            @Body body: RequestBody
    ): Map<String, @JvmSuppressWildcards Any>
}
