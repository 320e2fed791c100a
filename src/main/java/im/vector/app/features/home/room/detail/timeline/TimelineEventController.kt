package im.vector.app.features.home.room.detail.timeline

import android.os.Handler
import android.view.View
import app.time.Clock
import app.epoxy.items.LoadingItem
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import im.vector.app.core.date.DateFormatKind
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
import im.vector.app.features.home.room.detail.timeline.item.DaySeparatorItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryEvents
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import java.util.concurrent.ConcurrentHashMap

/**
 * The timeline's list controller: the rows of the events of its [Timeline], newest first (for a list laid out from
 * the bottom), each made by the [TimelineItemFactory]; it builds them again when the timeline changes. When the
 * oldest row is shown it asks the timeline for older events. Its items report to the callbacks below; a message's
 * reactions row shows all its reactions or fewer through [ReactionsSummaryFactory].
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
    fun positionOf(eventId: String) = rowEvents.indexOfFirst { it?.eventId == eventId }

    /** Builds every row again (after a change of the date format or the time zone). */
    fun invalidateFullTimeline() = requestModelBuild()

    /** The event of each row, by the row's position (null for a day separator or a readers row). */
    @Volatile private var rowEvents: List<TimelineEvent?> = emptyList()

    /** The newest events of the runs of membership events that the user expanded. */
    private val expandedRuns = ConcurrentHashMap.newKeySet<String>()

    /**
     * Each event's row, newest first: its readers under it, a run of membership events as one merged row (each
     * event's own row under it once expanded), and a day separator above the first event of each day.
     */
    override fun buildModels() {
        val newestFirst = events.asReversed()
        val isDirect = newestFirst.firstOrNull()?.root?.roomId?.let { session.roomService().getRoomSummary(it) }?.isDirect == true
        val rows = ArrayList<TimelineEvent?>()
        var index = 0
        while (index < newestFirst.size) {
            val event = newestFirst[index]
            val nextEvent = newestFirst.getOrNull(index - 1)
            val readers = event.readReceipts.filter { it.userId != session.myUserId }
                    .map { ReadReceiptData(it.userId, it.avatarUrl, it.displayName, it.originServerTs) }
            readReceiptsItemFactory.create(event.eventId, readers, callback, isRoomEffectivelyDirect = false, shouldHideReadReceipts = false)
                    ?.addTo(this)?.also { rows += null }
            val collapsed = event.eventId !in expandedRuns
            val merged = mergedHeaderItemFactory.create(event, nextEvent, newestFirst, index, collapsed) { nowCollapsed ->
                if (nowCollapsed) expandedRuns -= event.eventId else expandedRuns += event.eventId
                requestModelBuild()
            }
            merged?.addTo(this)?.also { rows += event }
            val last = if (merged != null && collapsed) index + merged.attributes.mergeData.size - 1 else index
            if (merged == null || !collapsed) {
                val params = TimelineItemFactoryParams(
                        event = event,
                        prevEvent = newestFirst.getOrNull(index + 1),
                        nextEvent = nextEvent,
                        highlightedEventId = highlightedEventId,
                        isDirect = isDirect,
                        callback = callback,
                        reactionsSummaryEvents = reactionsSummaryEvents(event.eventId)
                )
                timelineItemFactory.create(params)?.id(event.eventId)?.addTo(this)?.also { rows += event }
            }
            val day = newestFirst[last].root.originServerTs?.let { dateFormatter.format(it, DateFormatKind.TIMELINE_DAY_DIVIDER) }
            if (day != null && day != dateFormatter.format(newestFirst.getOrNull(last + 1)?.root?.originServerTs, DateFormatKind.TIMELINE_DAY_DIVIDER)) {
                DaySeparatorItem_().id("day_${newestFirst[last].eventId}").formattedDay(day).addTo(this)
                rows += null
            }
            index = last + 1
        }
        rowEvents = rows
        val current = timeline ?: return
        if (current.hasMoreToLoad(Timeline.Direction.BACKWARDS)) {
            LoadingItem().withId("backward_loading_item").addTo(this)
        }
    }

    /** The reactions row of [eventId]: its add opens the reaction picker, show more or less shows all its reactions or the first few. */
    private fun reactionsSummaryEvents(eventId: String) = ReactionsSummaryEvents(
            onShowMoreClicked = { reactionListFactory.showAllOf += eventId; requestModelBuild() },
            onShowLessClicked = { reactionListFactory.showAllOf -= eventId; requestModelBuild() },
            onAddMoreClicked = { callback?.onAddMoreReactionClicked(eventId) }
    )

    /** The loading row after the oldest event is shown: the timeline loads older events. */
    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        if (boundModel is LoadingItem) timeline?.paginate(Timeline.Direction.BACKWARDS, PAGE_SIZE)
        else rowEvents.getOrNull(position)?.let { callback?.onEventVisible(it) }
    }

    /**
     * The screen's side: a long click on an event's row (with the message's content, when it is a message), a tap on
     * an image message's row, a widget's row or a location's row, a tap on its readers.
     */
    interface Callback : ReactionPillCallback, AvatarCallback, InReplyToClickCallback, PreviewUrlCallback {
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

        /** The add button of the reactions under the message [eventId]. */
        fun onAddMoreReactionClicked(eventId: String)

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
