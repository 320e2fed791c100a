package im.vector.app.features.location.live

import org.gallarel.android.sdk.api.session.Session

/**
 * Reads the summary of a live location share from the session's rooms.
 */
class GetLiveLocationShareSummaryUseCase(
        private val session: Session
)
