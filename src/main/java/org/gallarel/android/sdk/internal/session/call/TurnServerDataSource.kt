/*
 * Fetches the server's TURN servers anew on each request, with no caching. The call goes through
 * the shared executeRequest wrapper, which is given the session context.
 */
package org.gallarel.android.sdk.internal.session.call

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.call.TurnServerResponse
import org.gallarel.android.sdk.internal.network.executeRequest

internal typealias VoipApi = app.di.services.CallSignalingStore

/**
 * The TURN servers of the session's server, asked for each call.
 */
internal class TurnServerDataSource(
        private val voipApi: VoipApi,
        private val globalErrorReceiver: SessionContext
) {
    suspend fun getTurnServer(): TurnServerResponse = executeRequest(globalErrorReceiver) { voipApi.getTurnServer() }
}
