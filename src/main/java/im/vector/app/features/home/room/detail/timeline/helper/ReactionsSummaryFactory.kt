package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.features.home.room.detail.timeline.item.ReactionInfoData
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryData
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import javax.inject.Inject

/**
 * Makes the reactions row's summary of an event, for the information data factory: the reactions the SDK's timeline
 * event holds (none gives no list).
 */
class ReactionsSummaryFactory @Inject constructor() {

    fun create(event: TimelineEvent) = ReactionsSummaryData(
            event.reactionsSummary.map { ReactionInfoData(it.key, it.count, it.addedByMe) }.takeIf { it.isNotEmpty() }
    )
}
