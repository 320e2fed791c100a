package org.gallarel.android.sdk.api.auth.registration

/**
 * Signs up on the chat server chosen with AuthenticationService.getLoginFlow, through the server's user-interactive
 * authentication: each call answers with the stages still missing, or with the new account's session once none is.
 */
interface RegistrationWizard {
    /** Asks the server which stages a sign-up goes through. */
    suspend fun getRegistrationFlow(): RegistrationResult

    /** Asks for an account with this user name and password; the device gets [initialDeviceDisplayName]. */
    suspend fun createAccount(userName: String, password: String, initialDeviceDisplayName: String?): RegistrationResult

    /** Completes the terms stage: the user accepted the server's policies. */
    suspend fun acceptTerms(): RegistrationResult

    /** Completes the dummy stage, which asks for nothing. */
    suspend fun dummy(): RegistrationResult

    /** Completes the captcha stage with the [response] the captcha service gave. */
    suspend fun performReCaptcha(response: String): RegistrationResult

    /** The e-mail stage: asks the server to mail [email] a link that confirms it. */
    suspend fun addEmail(email: String)

    /** Does the e-mail stage: it stays missing until the link mailed by [addEmail] is opened. */
    suspend fun checkIfEmailHasBeenValidated(): RegistrationResult
}
