/*
 * Retrofit declarations for reading and writing one user's display name and avatar URL, with the
 * user id filled into the path. Both reads return the JSON object as a map, so the caller picks
 * out the field.
 */
package app.profile.factory

import org.gallarel.android.sdk.internal.session.profile.SetDisplayNameBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The chat server's profile endpoints.
 */
internal interface ProfileStore {
    @GET("_matrix/client/r0/profile/{userId}/displayname")
    suspend fun getDisplayName(@Path("userId") userId: String): Map<String, String>

    @PUT("_matrix/client/r0/profile/{userId}/displayname")
    suspend fun setDisplayName(@Path("userId") userId: String, @Body body: SetDisplayNameBody)

    @GET("_matrix/client/r0/profile/{userId}/avatar_url")
    suspend fun getAvatarUrl(@Path("userId") userId: String): Map<String, String?>

    @PUT("_matrix/client/r0/profile/{userId}/avatar_url")
    suspend fun setAvatarUrl(@Path("userId") userId: String, @Body body: Map<String, String>)
}
