package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.features.home.room.detail.timeline.helper.TimelineSettingsFactory
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import javax.inject.Inject

/**
 * Opens a room's timeline in [session] with the settings of [timelineSettingsFactory].
 */
class TimelineFactory @Inject constructor(
        private val session: Session,
        private val timelineSettingsFactory: TimelineSettingsFactory
) {

    /** A timeline of [room] at its live end, or at [eventId]; it loads once started. */
    fun createTimeline(room: Room, eventId: String?): Timeline {
        return room.timelineService().createTimeline(eventId, timelineSettingsFactory.create())
    }
}
