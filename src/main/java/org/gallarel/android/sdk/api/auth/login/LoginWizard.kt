package org.gallarel.android.sdk.api.auth.login

import org.gallarel.android.sdk.api.session.Session

/**
 * Signs in to the chat server chosen with AuthenticationService.getLoginFlow.
 */
interface LoginWizard {
    /** Signs in with a user name (or address) and a password, and returns the new session. */
    suspend fun login(login: String, password: String, initialDeviceName: String): Session
}
