package im.vector.app.features.home.room.detail.timeline.style

/**
 * How a message is laid out in the timeline: whether its time is shown under it.
 */
data class TimelineMessageLayout(
        val showTimestamp: Boolean
)
