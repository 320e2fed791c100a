package org.gallarel.android.sdk.internal.session.signout

import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession
import signout.SignOutApi

/**
 * Signs a session out: at its server when [execute] is asked to, then the session's data on this device is cleaned up.
 */
internal class DefaultSignOutTask(
        private val signOutAPI: SignOutApi,
        private val cleanupSession: CleanupSession
) {
    suspend fun execute(signOutFromHomeserver: Boolean) {
        if (signOutFromHomeserver) executeRequest(null) { signOutAPI.signOut() }
        cleanupSession.cleanup()
    }
}
