package im.vector.app.features.session

import im.vector.app.features.analytics.AnalyticsTracker
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listens to the open session on the app's behalf; ActiveSessionHolder adds it to each session it
 * opens and removes it when the session is closed.
 */
@Singleton
class SessionListener @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) : Session.Listener
