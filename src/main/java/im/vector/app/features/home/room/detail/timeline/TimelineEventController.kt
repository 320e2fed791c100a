package im.vector.app.features.home.room.detail.timeline

import android.os.Handler
import android.view.View
import app.time.Clock
import app.epoxy.items.LoadingItem
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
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
 * The timeline's list controller: the rows of the events of its [Timeline], newest first (for a list laid out from
 * the bottom), each made by the [TimelineItemFactory]; it builds them again when the timeline changes. When the
 * oldest row is shown it asks the timeline for older events. Its items report to the callbacks below.
 */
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
) : EpoxyController(backgroundHandler, backgroundHandler), Timeline.Listener {

    var callback: Callback? = null

    /** The event to highlight, if any. */
    var highlightedEventId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private var timeline: Timeline? = null

    @Volatile private var events: List<TimelineEvent> = emptyList()

    /** Shows the events of [timeline] (none when null), and follows its changes. */
    fun setTimeline(timeline: Timeline?) {
        this.timeline?.removeListener(this)
        this.timeline = timeline
        timeline?.addListener(this)
        events = timeline?.getSnapshot().orEmpty()
        requestModelBuild()
    }

    override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
        events = snapshot
        requestModelBuild()
    }

    /** The position of [eventId]'s row, or -1 when it has none. */
    fun positionOf(eventId: String) = rowEvents.indexOfFirst { it.eventId == eventId }

    /** Builds every row again (after a change of the date format or the time zone). */
    fun invalidateFullTimeline() = requestModelBuild()

    /** The event of each row, by the row's position. */
    @Volatile private var rowEvents: List<TimelineEvent> = emptyList()

    override fun buildModels() {
        val newestFirst = events.asReversed()
        val shown = ArrayList<TimelineEvent>()
        newestFirst.forEachIndexed { index, event ->
            val params = TimelineItemFactoryParams(
                    event = event,
                    prevEvent = newestFirst.getOrNull(index + 1),
                    nextEvent = newestFirst.getOrNull(index - 1),
                    highlightedEventId = highlightedEventId,
                    callback = callback
            )
            timelineItemFactory.create(params)?.id(event.eventId)?.addTo(this)?.also { shown += event }
        }
        rowEvents = shown
        val current = timeline ?: return
        if (current.hasMoreToLoad(Timeline.Direction.BACKWARDS)) {
            LoadingItem().withId("backward_loading_item").addTo(this)
        }
    }

    /** The loading row after the oldest event is shown: the timeline loads older events. */
    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        if (boundModel is LoadingItem) timeline?.paginate(Timeline.Direction.BACKWARDS, PAGE_SIZE)
        else rowEvents.getOrNull(position)?.let { callback?.onEventVisible(it) }
    }

    /**
     * The screen's side: a long click on an event's row (with the message's content, when it is a message), a tap on
     * an image message's row, a widget's row or a location's row, a tap on its readers.
     */
    interface Callback : ReactionPillCallback, AvatarCallback {
        fun onEventLongClicked(informationData: MessageInformationData, messageContent: Any?, view: View): Boolean

        fun onImageMessageClicked(informationData: MessageInformationData, view: View)

        fun onRoomWidgetClicked(widgetId: String)

        fun onLiveLocationClicked()

        fun onLocationClicked(locationData: im.vector.app.features.location.LocationData, locationOwnerId: String?)

        fun onReadReceiptsClicked(readReceipts: List<ReadReceiptData>)

        /** The play button of an audio or voice message [eventId], whose file [content] names. */
        fun onVoiceControlButtonClicked(eventId: String, content: org.gallarel.android.sdk.api.session.room.model.message.ImageContent)

        /** The user voted for [optionId] in the poll [eventId]. */
        fun onPollOptionClicked(eventId: String, optionId: String)

        /** The row of [event] is shown. */
        fun onEventVisible(event: TimelineEvent) = Unit

        /** A link [url] tapped in a message, whose text shows it as [title]; whether it was handled. */
        fun onUrlClicked(url: String, title: String): Boolean = false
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

    interface PreviewUrlCallback {
        fun onPreviewUrlClicked(url: String)
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
