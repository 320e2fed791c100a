package org.gallarel.android.sdk.internal.session.call

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.call.TurnServerResponse
import org.gallarel.android.sdk.internal.network.executeRequest
import retrofit2.http.GET

internal interface VoipApi {
    @GET("_matrix/client/r0/voip/turnServer")
    suspend fun getTurnServer(): TurnServerResponse
}

/**
 * The TURN servers of the session's server, asked for each call.
 */
internal class TurnServerDataSource(
        private val voipApi: VoipApi,
        private val globalErrorReceiver: SessionContext
) {
    suspend fun getTurnServer(): TurnServerResponse = executeRequest(globalErrorReceiver) { voipApi.getTurnServer() }
}
