package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.features.home.room.detail.timeline.item.ReactionInfoData
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryData
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Makes the reactions row's summary of an event, for the information data factory: the reactions the SDK's timeline
 * event holds (none gives no list), all of them shown once the row's show more was tapped ([showAllOf]).
 */
class ReactionsSummaryFactory @Inject constructor() {

    /** The events whose rows show all their reactions (show more), until their show less; kept by the timeline's controller. */
    val showAllOf: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun create(event: TimelineEvent) = ReactionsSummaryData(
            event.reactionsSummary.map { ReactionInfoData(it.key, it.count, it.addedByMe) }.takeIf { it.isNotEmpty() },
            showAll = event.eventId in showAllOf
    )
}
