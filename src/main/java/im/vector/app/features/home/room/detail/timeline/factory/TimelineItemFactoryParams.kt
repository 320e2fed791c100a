package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What an item factory builds a timeline row from: the [event], its older and newer neighbours in the list, the
 * event to highlight, and the screen's [callback].
 */
data class TimelineItemFactoryParams(
        val event: TimelineEvent,
        val prevEvent: TimelineEvent? = null,
        val nextEvent: TimelineEvent? = null,
        val highlightedEventId: String? = null,
        val isDirect: Boolean = false,
        val callback: TimelineEventController.Callback? = null
) {
    val isHighlighted = highlightedEventId == event.eventId
}
