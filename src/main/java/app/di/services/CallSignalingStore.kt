package app.di.services

import org.gallarel.android.sdk.api.session.call.TurnServerResponse
import retrofit2.http.GET

/** The chat server's calls API: the TURN servers of the session. */
internal interface CallSignalingStore {
    @GET("_matrix/client/r0/voip/turnServer")
    suspend fun getTurnServer(): TurnServerResponse
}
