package org.gallarel.android.sdk.internal.session.profile

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.profile.ProfileService
import org.gallarel.android.sdk.internal.network.executeRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ProfileAPI {
    @GET("_matrix/client/r0/profile/{userId}/displayname")
    suspend fun getDisplayName(@Path("userId") userId: String): Map<String, String>

    @PUT("_matrix/client/r0/profile/{userId}/displayname")
    suspend fun setDisplayName(@Path("userId") userId: String, @Body body: SetDisplayNameBody)
}

/**
 * Reads and sets the user's profile through the server's profile API.
 */
internal class DefaultProfileService(
        private val profileAPI: ProfileAPI,
        private val globalErrorReceiver: SessionContext
) : ProfileService {
    override suspend fun getDisplayName(userId: String): String? =
            executeRequest(globalErrorReceiver) { profileAPI.getDisplayName(userId) }["displayname"]

    override suspend fun setDisplayName(userId: String, newDisplayName: String) {
        executeRequest(globalErrorReceiver) { profileAPI.setDisplayName(userId, SetDisplayNameBody(newDisplayName)) }
    }
}
