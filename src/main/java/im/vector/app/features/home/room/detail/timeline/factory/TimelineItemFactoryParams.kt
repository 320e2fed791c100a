package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryEvents
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What an item factory builds a timeline row from: the [event], its older and newer neighbours in the list, the
 * event to highlight, the screen's [callback], and what its reactions row reports.
 */
data class TimelineItemFactoryParams(
        val event: TimelineEvent,
        val prevEvent: TimelineEvent? = null,
        val nextEvent: TimelineEvent? = null,
        val highlightedEventId: String? = null,
        val isDirect: Boolean = false,
        val callback: TimelineEventController.Callback? = null,
        val reactionsSummaryEvents: ReactionsSummaryEvents? = null
) {
    val isHighlighted = highlightedEventId == event.eventId
}
