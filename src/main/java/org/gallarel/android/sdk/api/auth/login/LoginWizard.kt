package org.gallarel.android.sdk.api.auth.login

import org.gallarel.android.sdk.api.session.Session

/**
 * Signs in to the chat server chosen with AuthenticationService.getLoginFlow, or resets a forgotten password there.
 */
interface LoginWizard {
    /**
     * Signs in with a user name (or address) and a password, and returns the new session; on the device [deviceId] when
     * given (signing in again after a soft logout), else on a new one.
     */
    suspend fun login(login: String, password: String, initialDeviceName: String, deviceId: String? = null): Session

    /**
     * Signs in with the login token that the server's single sign-on gave, and returns the new session; on the device
     * [deviceId] when given (signing in again after a soft logout), else on a new one.
     */
    suspend fun loginWithToken(loginToken: String, deviceId: String? = null): Session

    /** Starts a password reset: the server mails [email] a link to confirm it; [newPassword] is kept until then. */
    suspend fun resetPassword(email: String, newPassword: String)

    /** Once the mail's link is opened, sets the password given to [resetPassword]. */
    suspend fun resetPasswordMailConfirmed()
}
