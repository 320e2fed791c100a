/*
 * Both sign-in paths post through executeRequest with no error receiver, then go through
 * createSession. createSession saves the params before SessionManager builds the session, so the
 * session is built from params that are already stored. Resetting a password takes two calls in
 * order: resetPassword asks for the mail and remembers the sid and the new password, then
 * resetPasswordMailConfirmed sends them with the same client secret. All of this state belongs to
 * one wizard instance.
 */
package org.gallarel.android.sdk.internal.auth.login

import app.session.params.SessionParamsStore
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.auth.AuthAPI
import org.gallarel.android.sdk.internal.auth.data.PasswordLoginParams
import org.gallarel.android.sdk.internal.network.executeRequest
import java.util.UUID

/**
 * Signs in with a password (or a single sign-on's login token) to the server at [homeServerUrl]; the credentials it answers with are
 * stored as the new session's params before the session is built. A password reset under way is kept here:
 * its client secret, the server's `sid` for the mailed link and the new password.
 */
internal class DefaultLoginWizard(
        private val authAPI: AuthAPI,
        private val homeServerUrl: String,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager
) : LoginWizard {

    override suspend fun login(login: String, password: String, initialDeviceName: String, deviceId: String?): Session {
        val credentials = executeRequest(null) {
            authAPI.login(PasswordLoginParams.userIdentifier(login, password, initialDeviceName, deviceId))
        }
        return createSession(credentials)
    }

    override suspend fun loginWithToken(loginToken: String, deviceId: String?): Session = createSession(executeRequest(null) {
        // "device_id" is added only when deviceId is non-null; with token "t" and no device, the
        // body is {"type": "m.login.token", "token": "t"}.
        authAPI.loginWithToken(mapOf("type" to "m.login.token", "token" to loginToken) + listOfNotNull(deviceId?.let { "device_id" to it }))
    })

    private suspend fun createSession(credentials: Credentials): Session {
        val sessionParams = SessionParams(credentials, homeServerUrl)
        // If saving throws, no session is created.
        sessionParamsStore.save(sessionParams)
        return sessionManager.getOrCreateSession(sessionParams)
    }

    /**
     * The secret is fixed for the wizard's lifetime, so the mail request and its confirmation
     * present the same secret.
     */
    private val clientSecret = UUID.randomUUID().toString()
    private var sendAttempt = 0
    private var resetPasswordData: Pair<String, String>? = null

    override suspend fun resetPassword(email: String, newPassword: String) {
        val answer = executeRequest(null) {
            // The pre-increment sends 1 on the first request and 2 on a repeated one, so each
            // retry counts up.
            authAPI.resetPassword(mapOf("client_secret" to clientSecret, "email" to email, "send_attempt" to ++sendAttempt))
        }
        // getValue throws when the answer has no "sid", and the earlier reset data is then left
        // unchanged.
        resetPasswordData = answer.getValue("sid") to newPassword
    }

    override suspend fun resetPasswordMailConfirmed() {
        // This fails until a resetPassword call has succeeded.
        val (sid, newPassword) = resetPasswordData ?: throw IllegalStateException("Please call resetPassword() first")
        val threePidCredentials = mapOf("sid" to sid, "client_secret" to clientSecret)
        executeRequest(null) {
            authAPI.resetPasswordMailConfirmed(mapOf(
                    "auth" to mapOf("type" to "m.login.email.identity", "threepid_creds" to threePidCredentials),
                    "new_password" to newPassword
            ))
        }
        // The data is cleared only after the request succeeds, so a failed confirmation can be
        // retried.
        resetPasswordData = null
    }
}
