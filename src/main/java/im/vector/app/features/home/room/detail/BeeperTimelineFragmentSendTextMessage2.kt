/*
 * Logs a "Send message" analytics event. It attaches a network_type pair built from the room's
 * bridge name, or passes null when no room summary is loaded.
 */
package im.vector.app.features.home.room.detail

import app.analytics.AnalyticsTrackerImpl

internal object BeeperTimelineFragmentSendTextMessage2 : (RoomDetailViewState) -> Unit {
    override fun invoke(roomDetailViewState: RoomDetailViewState) {
        AnalyticsTrackerImpl.trackEvent(
            "Send message",
            roomDetailViewState.asyncRoomSummary.invoke()?.let { summary ->
                summary.bridgeInfo?.bridgeName.run {
                    // A null bridge name becomes beeper, androidmessages becomes amp, and any
                    // other name passes through unchanged.
                    when (this) {
                        null -> "beeper"
                        "androidmessages" -> "amp"
                        else -> summary.bridgeInfo?.bridgeName
                    }
                }?.let { "network_type" to it }
            }
        )
    }
}
