/*
 * Runs a single request with no inputs of its own: the Unit parameter is ignored and the
 * constructor's userId decides whose token is requested.
 */
package org.gallarel.android.sdk.internal.session.openid

import app.factories.SessionContext
import openid.OpenIdApi
import openid.OpenIdTokenTask
import org.gallarel.android.sdk.api.session.openid.OpenIdToken
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Asks the chat server for an OpenID token of [userId].
 */
internal class DefaultGetOpenIdTokenTask(
        private val userId: String,
        private val openIdAPI: OpenIdApi,
        private val globalErrorReceiver: SessionContext
) : OpenIdTokenTask {

    override suspend fun execute(params: Unit): OpenIdToken {
        return executeRequest(globalErrorReceiver) {
            // The request body is an empty map, and the token comes back as the API parses it.
            openIdAPI.requestOpenIdToken(userId, emptyMap())
        }
    }
}
