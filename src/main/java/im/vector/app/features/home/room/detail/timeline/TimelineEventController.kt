package im.vector.app.features.home.room.detail.timeline

import android.os.Handler
import android.view.View
import app.time.Clock
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.room.detail.timeline.factory.MergedHeaderItemFactory
import im.vector.app.features.home.room.detail.timeline.factory.ReadReceiptsItemFactory
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactory
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ReactionsSummaryFactory
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session

/**
 * The timeline's list controller, with what the graph builds it from (its row factories). The screens inject it and
 * call none of its members yet. Its items report to the callbacks below.
 */
@Suppress("unused")
class TimelineEventController(
        private val dateFormatter: DateFormatter,
        private val vectorPreferences: VectorPreferences,
        private val contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder,
        private val contentDownloadStateTrackerBinder: ContentDownloadStateTrackerBinder,
        private val timelineItemFactory: TimelineItemFactory,
        private val timelineMediaSizeProvider: TimelineMediaSizeProvider,
        private val mergedHeaderItemFactory: MergedHeaderItemFactory,
        private val session: Session,
        private val backgroundHandler: Handler,
        private val timelineEventVisibilityHelper: TimelineEventVisibilityHelper,
        private val readReceiptsItemFactory: ReadReceiptsItemFactory,
        private val reactionListFactory: ReactionsSummaryFactory,
        private val clock: Clock
) {

    /** The screen's side: a long click on an event's row (with the message's content, when it is a message), a tap on its readers. */
    interface Callback : ReactionPillCallback, AvatarCallback {
        fun onEventLongClicked(informationData: MessageInformationData, messageContent: Any?, view: View): Boolean

        fun onReadReceiptsClicked(readReceipts: List<ReadReceiptData>)
    }

    interface ReactionPillCallback {
        fun onClickOnReactionPill(informationData: MessageInformationData, reaction: String, on: Boolean)
    }

    interface AvatarCallback {
        fun onMemberNameClicked(informationData: MessageInformationData)
    }

    interface InReplyToClickCallback {
        fun onRepliedToEventClicked(eventId: String)
    }

    interface RetrySendEventCallback {
        fun onRetrySendingEventClicked(eventId: String)
    }
}
