/*
 * Changes the user's password in at most two requests. The first sends only the new password. If
 * that fails with a 401 whose body parses as a flow response carrying a session, the request is
 * sent again with a password auth block holding the old password, the user id and that session.
 */
package org.gallarel.android.sdk.internal.session.account

import app.di2.JsonAdapters
import app.factories.SessionContext
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.account.AccountService
import org.gallarel.android.sdk.internal.auth.registration.RegistrationFlowResponse
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Changes the password through the server's user-interactive authentication: the first request names no stage; the
 * server's 401 gives the session under which the old password then proves the user ("m.login.password").
 */
internal class DefaultAccountService(
        private val accountAPI: AccountAPI,
        private val userId: String,
        private val globalErrorReceiver: SessionContext
) : AccountService {

    override suspend fun changePassword(password: String, newPassword: String) {
        val params = mapOf<String, Any>("new_password" to newPassword)
        try {
            executeRequest(globalErrorReceiver) { accountAPI.changePassword(params) }
        } catch (failure: Failure) {
            // These failures are rethrown unchanged: any failure other than a 401 server error, a
            // body that does not parse, or a parsed body with no session. So the second request is
            // made at most once, and only with a session the server gave.
            val session = (failure as? Failure.OtherServerError)?.takeIf { it.httpCode == 401 }?.let {
                runCatching { JsonAdapters.moshi.adapter(RegistrationFlowResponse::class.java).fromJson(it.errorBody) }.getOrNull()
            }?.session ?: throw failure
            val auth = mapOf("type" to "m.login.password", "identifier" to mapOf("type" to "m.id.user", "user" to userId),
                    "password" to password, "session" to session)
            // `params + auth` builds a new map and leaves the first request's map as it was. A
            // failure of this second request goes to the caller.
            executeRequest(globalErrorReceiver) { accountAPI.changePassword(params + ("auth" to auth)) }
        }
    }
}
