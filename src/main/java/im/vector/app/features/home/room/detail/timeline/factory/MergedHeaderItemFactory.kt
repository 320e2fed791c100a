package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper
import im.vector.app.features.home.room.detail.timeline.item.MergedSimilarEventsItem
import im.vector.app.features.home.room.detail.timeline.item.MergedSimilarEventsItem_
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import javax.inject.Inject

/**
 * Merges a run of membership events into one header row, built at the newest event of the run.
 */
class MergedHeaderItemFactory @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder,
        private val avatarRenderer: AvatarRenderer,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val userPreferences: UserPreferences,
        private val timelineEventVisibilityHelper: TimelineEventVisibilityHelper
) {

    /**
     * The header of the run of membership events that [event] (at [currentPosition] in [items], newest first) ends, or
     * null when [event] is not a membership event, the newer [nextEvent] continues the run, or the run is shorter
     * than two events.
     */
    fun create(
            event: TimelineEvent,
            nextEvent: TimelineEvent?,
            items: List<TimelineEvent>,
            currentPosition: Int,
            isCollapsed: Boolean,
            onCollapsedStateChanged: (Boolean) -> Unit
    ): MergedSimilarEventsItem? {
        if (event.root.type != EVENT_TYPE_MEMBER || nextEvent?.root?.type == EVENT_TYPE_MEMBER) return null
        val run = timelineEventVisibilityHelper.prevSameTypeEvents(items, currentPosition, MIN_NUMBER_OF_MERGED_EVENTS)
        if (run.isEmpty()) return null
        val mergeData = run.map { mergedEvent ->
            val content = mergedEvent.root.content.orEmpty()
            val userId = mergedEvent.root.stateKey ?: mergedEvent.root.senderId.orEmpty()
            MergedSimilarEventsItem.Data(
                    eventId = mergedEvent.eventId,
                    userId = userId,
                    memberName = content["displayname"] as? String ?: userId,
                    avatarUrl = content["avatar_url"] as? String
            )
        }
        return MergedSimilarEventsItem_()
                .id("merged_${run.first().eventId}")
                .attributes(MergedSimilarEventsItem.Attributes(isCollapsed, mergeData, avatarRenderer, onCollapsedStateChanged))
    }

    private companion object {
        const val EVENT_TYPE_MEMBER = "m.room.member"
        const val MIN_NUMBER_OF_MERGED_EVENTS = 2
    }
}
