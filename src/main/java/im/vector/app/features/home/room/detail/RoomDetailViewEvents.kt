package im.vector.app.features.home.room.detail

import im.vector.app.core.platform.VectorViewEvents

/**
 * What the room screen's timeline view model tells its screen.
 */
sealed interface RoomDetailViewEvents : VectorViewEvents {
    /** Opens the conference of the room's Jitsi widget [widgetId]. */
    data class JoinJitsiConference(val widgetId: String) : RoomDetailViewEvents

    /** Shows the event [eventId], now in the timeline, highlighted if [highlight]. */
    data class NavigateToEvent(val eventId: String, val highlight: Boolean) : RoomDetailViewEvents
}
