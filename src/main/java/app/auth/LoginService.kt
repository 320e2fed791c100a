/*
 * Suspending contract for restoring a session from credentials, password login and toggling
 * session activity.
 */
package app.auth

import org.gallarel.android.sdk.api.auth.data.Credentials

interface LoginService {

    suspend fun restoreSession(credentials: Credentials)

    suspend fun login(password: String)

    suspend fun setSessionActive(enabled: Boolean)

}
