package im.vector.app.core.di

import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * Opens the session that was signed in last, from what the SDK stored on the device.
 */
class SessionInitializer @Inject constructor(
    private val authenticationService: AuthenticationService,
) {
    /**
     * Returns the open session, or the last signed-in one after [onSessionLoaded] has set it up;
     * null when nobody is signed in on this device.
     */
    fun tryInitialize(readCurrentSession: () -> Session?, onSessionLoaded: (Session) -> Unit): Session? {
        readCurrentSession()?.let { return it }
        if (!authenticationService.hasAuthenticatedSessions()) return null
        val session = authenticationService.getLastAuthenticatedSession() ?: return null
        onSessionLoaded(session)
        return session
    }
}
