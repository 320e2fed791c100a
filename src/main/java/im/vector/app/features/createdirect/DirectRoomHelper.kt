package im.vector.app.features.createdirect

import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * Finds or starts the direct chat with a user, for the member profile and the matrix.to sheet. The session has
 * no call that creates a room, and neither of its callers in the tree asks it for a chat yet, so it has no member.
 */
class DirectRoomHelper(
        private val rawService: RawService,
        private val session: Session,
        private val analyticsTracker: AnalyticsTracker,
        private val vectorPreferences: VectorPreferences
)
