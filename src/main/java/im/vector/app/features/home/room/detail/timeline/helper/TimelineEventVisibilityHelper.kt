package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.core.resources.UserPreferences
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import javax.inject.Inject

/**
 * Which timeline events are shown on their own and which are merged into one row.
 */
class TimelineEventVisibilityHelper @Inject constructor(private val userPreferences: UserPreferences) {

    /**
     * The run of events of the same type as the one at [index] in [timelineEvents] (newest first): that event and the
     * older ones right after it in the list, oldest first; empty when the run has fewer than [minSize] events.
     */
    fun prevSameTypeEvents(timelineEvents: List<TimelineEvent>, index: Int, minSize: Int): List<TimelineEvent> {
        val type = timelineEvents[index].root.type
        val run = timelineEvents.drop(index).takeWhile { it.root.type == type }
        return if (run.size >= minSize) run.asReversed() else emptyList()
    }
}
