package org.gallarel.android.sdk.api.session.room.timeline

/**
 * Opens windows over the room's timeline.
 */
interface TimelineService {
    /** A new window starting at the live end, or at [eventId]; it loads nothing until started. */
    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline

    /** The stored event [eventId] of the room, or null when the store has none. */
    fun getTimelineEvent(eventId: String): TimelineEvent?
}
