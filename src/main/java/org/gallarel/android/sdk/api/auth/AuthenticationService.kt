package org.gallarel.android.sdk.api.auth

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.data.LoginFlowResult
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.auth.registration.RegistrationWizard
import org.gallarel.android.sdk.api.session.Session

/**
 * Signs in to a chat server and gives back the sessions signed in on this device.
 */
interface AuthenticationService {
    /**
     * Asks the chat server of [homeServerConnectionConfig] how one signs in there. The server is then
     * the one that [getLoginWizard] signs in to.
     */
    suspend fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig): LoginFlowResult

    /** Signs in to the server of the last [getLoginFlow]; throws when no flow was asked for. */
    fun getLoginWizard(): LoginWizard

    /**
     * The address of the single sign-on of the server of the last [getLoginFlow], which sends the browser back to
     * [redirectUrl] with a login token; null when no flow was asked for.
     */
    fun getSsoUrl(redirectUrl: String): String?

    /** Signs up on the server of the last [getLoginFlow]; throws when no flow was asked for. */
    fun getRegistrationWizard(): RegistrationWizard

    /** Forgets the server of the last [getLoginFlow] and any sign-in or sign-up under way. */
    fun cancelPendingLoginOrRegistration()

    fun hasAuthenticatedSessions(): Boolean

    fun getLastAuthenticatedSession(): Session?
}
