package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.features.home.room.detail.timeline.helper.TimelineSettingsFactory
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * Opens a room's timeline in [session] with the settings of [timelineSettingsFactory].
 */
class TimelineFactory @Inject constructor(
        private val session: Session,
        private val timelineSettingsFactory: TimelineSettingsFactory
)
