package org.gallarel.android.sdk.internal.auth.login

import app.session.params.SessionParamsStore
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.auth.AuthAPI
import org.gallarel.android.sdk.internal.auth.data.PasswordLoginParams
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Signs in with a password to the server at [homeServerUrl]; the credentials it answers with are
 * stored as the new session's params before the session is built.
 */
internal class DefaultLoginWizard(
        private val authAPI: AuthAPI,
        private val homeServerUrl: String,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager
) : LoginWizard {

    override suspend fun login(login: String, password: String, initialDeviceName: String): Session {
        val credentials = executeRequest(null) {
            authAPI.login(PasswordLoginParams.userIdentifier(login, password, initialDeviceName))
        }
        val sessionParams = SessionParams(credentials, homeServerUrl)
        sessionParamsStore.save(sessionParams)
        return sessionManager.getOrCreateSession(sessionParams)
    }
}
