package org.gallarel.android.sdk.internal.session.room.timeline

import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import roomfactory.RoomSummaryStore

/**
 * Opens timelines of the room [roomId] over the session's store of the user [userId]; older pages come from the server's `/messages`.
 */
internal class DefaultTimelineService(
        private val roomId: String,
        private val monarchy: Monarchy,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val userId: String
) : TimelineService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    override fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline {
        return DefaultTimeline(roomId, eventId, settings, monarchy, roomAPI, globalErrorReceiver, sessionScope, userId)
    }

    override fun getTimelineEvent(eventId: String): TimelineEvent? {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.timelineEvents(roomId, userId).firstOrNull { it.eventId == eventId }
        }
    }
}
