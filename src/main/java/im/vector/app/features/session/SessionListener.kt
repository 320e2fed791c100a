package im.vector.app.features.session

import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listens to the open session on the app's behalf; ActiveSessionHolder adds it to each session it
 * opens and removes it when the session is closed. The session's global errors go on to the shown screen.
 */
@Singleton
class SessionListener @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) : Session.Listener {
    private val _globalErrors = MutableSharedFlow<GlobalError>(extraBufferCapacity = 1)

    /** The open session's global errors, for the shown screen to act on. */
    val globalErrors: SharedFlow<GlobalError> = _globalErrors

    override fun onGlobalError(session: Session, globalError: GlobalError) {
        _globalErrors.tryEmit(globalError)
    }
}
