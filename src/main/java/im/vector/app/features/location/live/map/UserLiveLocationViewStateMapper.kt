/*
 * Turns a live location share summary into the data the map shows for one user. It parses the last
 * geo uri into a place, looks up the member's name and avatar in the summary's room, and marks the
 * row as the signed-in user's when the ids match.
 */
package im.vector.app.features.location.live.map

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.location.parseGeo
import org.gallarel.android.sdk.api.session.room.model.livelocation.LiveLocationShareAggregatedSummary
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Maps the live location shares of a room to what the live location map shows: each user with their last place; a
 * share with no place yet shows nothing.
 */
class UserLiveLocationViewStateMapper(
        private val locationPinProvider: LocationPinProvider,
        private val activeSessionHolder: ActiveSessionHolder
) {

    fun map(liveLocationShareAggregatedSummary: LiveLocationShareAggregatedSummary): UserLiveLocationViewState? {
        // A share with no last geo uri, or with one that parseGeo cannot read, gives null. The
        // list use case then drops it through mapNotNull.
        val locationData = liveLocationShareAggregatedSummary.lastGeoUri?.let(::parseGeo) ?: return null
        val session = activeSessionHolder.getActiveSession()
        val userId = liveLocationShareAggregatedSummary.userId
        // If the room or the member is unknown, the name and avatar are null and the row shows the
        // user id.
        val member = session.getRoom(liveLocationShareAggregatedSummary.roomId)?.membershipService()?.getRoomMember(userId)
        // Only the signed-in user's own share gets the stop button.
        return UserLiveLocationViewState(
                matrixItem = MatrixItem.UserItem(userId, member?.displayName, member?.avatarUrl),
                locationData = locationData,
                endOfLiveTimestampMillis = liveLocationShareAggregatedSummary.endOfLiveTimestampMillis,
                locationTimestampMillis = liveLocationShareAggregatedSummary.lastLocationTimestampMillis,
                showStopSharingButton = userId == session.myUserId
        )
    }
}
