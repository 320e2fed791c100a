package org.gallarel.android.sdk.internal.auth

import app.di2.JsonAdapters
import app.factories.SessionContext
import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.internal.auth.registration.RegistrationFlowResponse
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Runs [request] without `auth`; while the server answers 401 with an authentication session (or refuses the answer
 * given under it), runs it again with the `auth` that [interceptor] gives for that session. Without an interceptor the
 * server's answer is the failure.
 */
internal suspend fun <DATA> executeRequestWithAuth(
        globalErrorReceiver: SessionContext,
        interceptor: UserInteractiveAuthInterceptor?,
        request: suspend (auth: Map<String, Any>?) -> DATA
): DATA {
    var auth: Map<String, Any>? = null
    var flow: RegistrationFlowResponse? = null
    while (true) {
        try {
            return executeRequest(globalErrorReceiver) { request(auth) }
        } catch (failure: Failure) {
            if (interceptor == null) throw failure
            val errCode = when {
                failure is Failure.OtherServerError && failure.httpCode == 401 -> {
                    flow = runCatching { JsonAdapters.moshi.adapter(RegistrationFlowResponse::class.java).fromJson(failure.errorBody) }.getOrNull()
                    null
                }
                failure is Failure.ServerError && failure.httpCode == 401 && auth != null -> failure.error.code
                else -> throw failure
            }
            val session = flow?.session ?: throw failure
            auth = interceptor.performStage(session, flow!!.toFlowResult().missingStages, errCode)
        }
    }
}
