package org.gallarel.android.sdk.internal.session.profile

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.profile.ProfileService
import org.gallarel.android.sdk.internal.network.executeRequest
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ProfileAPI {
    @PUT("_matrix/client/r0/profile/{userId}/displayname")
    suspend fun setDisplayName(@Path("userId") userId: String, @Body body: SetDisplayNameBody)
}

/**
 * Sets the user's profile through the server's profile API.
 */
internal class DefaultProfileService(
        private val profileAPI: ProfileAPI,
        private val globalErrorReceiver: SessionContext
) : ProfileService {
    override suspend fun setDisplayName(userId: String, newDisplayName: String) {
        executeRequest(globalErrorReceiver) { profileAPI.setDisplayName(userId, SetDisplayNameBody(newDisplayName)) }
    }
}
