package im.vector.app.features.location.live

import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.livelocation.LiveLocationShareAggregatedSummary

/**
 * Reads the summary of a live location share from the session's rooms.
 */
class GetLiveLocationShareSummaryUseCase(
        private val session: Session
) {
    fun execute(roomId: String, beaconInfoEventId: String): LiveLocationShareAggregatedSummary? =
            session.getRoom(roomId)?.locationSharingService()?.getLiveLocationShareSummary(beaconInfoEventId)
}
