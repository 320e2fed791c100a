package im.vector.app.features.location.live.map

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings

/**
 * The users sharing their live location in a room, as the live location map shows them: read again each time the
 * room's timeline changes (a share starts or ends, a place arrives).
 */
class GetListOfUserLiveLocationUseCase(
        private val session: Session,
        private val userLiveLocationViewStateMapper: UserLiveLocationViewStateMapper
) {

    fun execute(roomId: String): Flow<List<UserLiveLocationViewState>> = callbackFlow {
        val room = session.getRoom(roomId)
        fun current() = room?.locationSharingService()?.getRunningLiveLocationShareSummaries().orEmpty().mapNotNull(userLiveLocationViewStateMapper::map)
        trySend(current())
        val timeline = room?.timelineService()?.createTimeline(null, TimelineSettings())
        timeline?.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                trySend(current())
            }
        })
        timeline?.start(null)
        awaitClose { timeline?.dispose() }
    }.distinctUntilChanged()
}
