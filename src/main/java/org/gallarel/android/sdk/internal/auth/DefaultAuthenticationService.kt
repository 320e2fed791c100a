/*
 * Fetches a chat server's login flows, records that server's address, and hands out login and
 * registration wizards bound to it. getLoginFlow must succeed before getLoginWizard or
 * getRegistrationWizard, which throw otherwise. Each wizard is built once and reused until the
 * next getLoginFlow or cancelPendingLoginOrRegistration clears the shared state. Stored sessions
 * are read back through sessionParamsStore and opened through sessionManager.
 */
package org.gallarel.android.sdk.internal.auth

import app.factories.RetrofitFactory
import app.session.params.SessionParamsStore
import dagger.Lazy
import okhttp3.OkHttpClient
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.data.LoginFlowResult
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.auth.registration.RegistrationWizard
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.auth.login.DefaultLoginWizard
import org.gallarel.android.sdk.internal.auth.registration.DefaultRegistrationWizard
import org.gallarel.android.sdk.internal.network.executeRequest
import java.net.URLEncoder

/**
 * Asks the chosen chat server how to sign in, signs in there through [DefaultLoginWizard] (or up, through
 * [DefaultRegistrationWizard]), and
 * gives back the stored sessions through [sessionManager].
 */
internal class DefaultAuthenticationService(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager
) : AuthenticationService {

    /**
     * Set only once getLoginFlow has an answer; while it is null both wizard getters throw and
     * getSsoUrl returns null.
     */
    private var pendingHomeServerUrl: String? = null
    private var currentLoginWizard: LoginWizard? = null
    private var currentRegistrationWizard: RegistrationWizard? = null

    override suspend fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig): LoginFlowResult {
        // Cleared before the request, so a request that throws leaves no address or wizard from an
        // earlier server behind.
        pendingHomeServerUrl = null
        currentLoginWizard = null
        currentRegistrationWizard = null
        val homeServerUrl = homeServerConnectionConfig.homeServerUri.toString()
        val response = executeRequest(null) {
            buildAuthAPI(homeServerUrl).getLoginFlows()
        }
        pendingHomeServerUrl = homeServerUrl
        // Flows without a type are dropped, and a missing flow list gives an empty one.
        return LoginFlowResult(response.flows.orEmpty().mapNotNull { it.type }, homeServerUrl)
    }

    override fun getLoginWizard(): LoginWizard {
        val homeServerUrl = pendingHomeServerUrl ?: throw IllegalStateException("Please call getLoginFlow() first")
        // Later calls get this same wizard, keeping its progress, until the state is reset.
        return currentLoginWizard
                ?: DefaultLoginWizard(buildAuthAPI(homeServerUrl), homeServerUrl, sessionParamsStore, sessionManager)
                        .also { currentLoginWizard = it }
    }

    override fun getSsoUrl(redirectUrl: String): String? = pendingHomeServerUrl?.let {
        "${it.trimEnd('/')}/_matrix/client/r0/login/sso/redirect?redirectUrl=${URLEncoder.encode(redirectUrl, "UTF-8")}"
    }

    override fun getRegistrationWizard(): RegistrationWizard {
        val homeServerUrl = pendingHomeServerUrl ?: throw IllegalStateException("Please call getLoginFlow() first")
        return currentRegistrationWizard
                ?: DefaultRegistrationWizard(buildAuthAPI(homeServerUrl), homeServerUrl, sessionParamsStore, sessionManager)
                        .also { currentRegistrationWizard = it }
    }

    override fun cancelPendingLoginOrRegistration() {
        pendingHomeServerUrl = null
        currentLoginWizard = null
        currentRegistrationWizard = null
    }

    /**
     * Only the last stored session params are looked at.
     */
    override fun hasAuthenticatedSessions(): Boolean = sessionParamsStore.getLast() != null

    /**
     * getOrCreateSession hands back the already built session when the access token matches.
     */
    override fun getLastAuthenticatedSession(): Session? =
            sessionParamsStore.getLast()?.let { sessionManager.getOrCreateSession(it) }

    /**
     * A new client for each wizard; every wizard keeps the one it was built with.
     */
    private fun buildAuthAPI(homeServerUrl: String): AuthAPI =
            retrofitFactory.create(okHttpClient, homeServerUrl).create(AuthAPI::class.java)
}
