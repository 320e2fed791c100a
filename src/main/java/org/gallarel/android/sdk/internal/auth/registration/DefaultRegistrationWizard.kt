/*
 * Every stage goes through perform, which posts a RegistrationParams to register. A 401 whose body
 * parses as flows becomes a FlowResponse, and its session is remembered for the next stage. Any
 * other failure is rethrown. Success saves the new credentials and then builds the session. Stage
 * calls copy the account, so the username and password are sent again beside each auth map. The
 * email stage needs addEmail first, which is why its secret and attempt counter live in the
 * instance.
 */
package org.gallarel.android.sdk.internal.auth.registration

import app.di2.JsonAdapters
import app.session.params.SessionParamsStore
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.auth.registration.RegistrationResult
import org.gallarel.android.sdk.api.auth.registration.RegistrationWizard
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.auth.AuthAPI
import org.gallarel.android.sdk.internal.network.executeRequest
import java.util.UUID

/**
 * Signs up on the server at [homeServerUrl]: the account asked for with [createAccount] is sent again with each stage,
 * under the sign-up's session from the server's last answer. The new account's credentials are stored as its session's
 * params, as a sign-in's are.
 */
internal class DefaultRegistrationWizard(
        private val authAPI: AuthAPI,
        private val homeServerUrl: String,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager
) : RegistrationWizard {

    /**
     * This is overwritten by each flow answer, and becomes null when the server's answer carries
     * no session.
     */
    private var currentSession: String? = null
    /**
     * The account is empty until createAccount runs, so stages sent before it carry no username or
     * password.
     */
    private var account = RegistrationParams()

    /**
     * The empty body is meant to draw the 401 that lists the flows.
     */
    override suspend fun getRegistrationFlow(): RegistrationResult = perform(RegistrationParams())

    override suspend fun createAccount(userName: String, password: String, initialDeviceDisplayName: String?): RegistrationResult {
        account = RegistrationParams(username = userName, password = password, initialDeviceDisplayName = initialDeviceDisplayName)
        // The auth map carries only the session, and only once one is known; otherwise auth is
        // null.
        return perform(account.copy(auth = currentSession?.let { mapOf("session" to it) }))
    }

    /**
     * Before any flow answer, the map holds "session" to null.
     */
    override suspend fun acceptTerms(): RegistrationResult =
            perform(account.copy(auth = mapOf("type" to LOGIN_TYPE_TERMS, "session" to currentSession)))

    override suspend fun dummy(): RegistrationResult =
            perform(account.copy(auth = mapOf("type" to LOGIN_TYPE_DUMMY, "session" to currentSession)))

    override suspend fun performReCaptcha(response: String): RegistrationResult =
            perform(account.copy(auth = mapOf("type" to LOGIN_TYPE_RECAPTCHA, "response" to response, "session" to currentSession)))

    private val clientSecret = UUID.randomUUID().toString()
    private var sendAttempt = 0
    private var emailSid: String? = null

    /**
     * The secret and counter are shared across calls, so a repeated addEmail sends send_attempt 2,
     * then 3, and so on.
     */
    override suspend fun addEmail(email: String) {
        val answer = executeRequest(null) {
            authAPI.registerAddEmail(mapOf("client_secret" to clientSecret, "email" to email, "send_attempt" to ++sendAttempt))
        }
        // getValue throws when the answer has no "sid", and the earlier sid is then kept.
        emailSid = answer.getValue("sid")
    }

    override suspend fun checkIfEmailHasBeenValidated(): RegistrationResult {
        // This fails until an addEmail call has succeeded.
        val sid = emailSid ?: throw IllegalStateException("Please call addEmail() first")
        val threePidCredentials = mapOf("sid" to sid, "client_secret" to clientSecret)
        return perform(account.copy(auth = mapOf("type" to LOGIN_TYPE_EMAIL, "threepid_creds" to threePidCredentials, "session" to currentSession)))
    }

    private suspend fun perform(params: RegistrationParams): RegistrationResult {
        val credentials: Credentials = try {
            executeRequest(null) { authAPI.register(params) }
        } catch (failure: Failure) {
            // Anything other than a readable flows answer is rethrown unchanged.
            val flows = failure.registrationFlowResponse() ?: throw failure
            currentSession = flows.session
            return RegistrationResult.FlowResponse(flows.toFlowResult())
        }
        val sessionParams = SessionParams(credentials, homeServerUrl)
        sessionParamsStore.save(sessionParams)
        return RegistrationResult.Success(sessionManager.getOrCreateSession(sessionParams))
    }

    /** A 401 whose body is the server's flows (no error code) asks for more stages. */
    private fun Failure.registrationFlowResponse(): RegistrationFlowResponse? {
        // Only OtherServerError with code 401 can carry flows.
        if (this !is Failure.OtherServerError || httpCode != 401) return null
        return try {
            // A body that fails to parse gives null, so the original failure is rethrown.
            JsonAdapters.moshi.adapter(RegistrationFlowResponse::class.java).fromJson(errorBody)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * These are the auth "type" values sent by the stage methods above.
 */
private const val LOGIN_TYPE_DUMMY = "m.login.dummy"
private const val LOGIN_TYPE_TERMS = "m.login.terms"
private const val LOGIN_TYPE_RECAPTCHA = "m.login.recaptcha"
private const val LOGIN_TYPE_EMAIL = "m.login.email.identity"
