/*
 * Gives each timeline item model a builder-style function on Epoxy's ModelCollector, so
 * model-building code can write daySeparatorItem { ... }. Every function follows one pattern: it
 * constructs the underscore-suffixed model class, runs the caller's lambda on it with the matching
 * Builder interface as receiver to set attributes, and then passes that same instance to add. The
 * functions share no state. Within each one the order is fixed: configuration finishes before the
 * model reaches the collector.
 */
package im.vector.app.features.home.room.detail.timeline.item

import com.airbnb.epoxy.ModelCollector

/**
 * apply returns the object it ran on, so add receives exactly the instance the lambda configured.
 * Each call builds a new model, so calling twice adds two models.
 */
fun ModelCollector.blankItem(modelInitializer: BlankItemBuilder.() -> Unit) {
    // If modelInitializer throws, add is never reached and no partly configured model enters the
    // collector.
    add(BlankItem_().apply { modelInitializer() })
}

fun ModelCollector.callTileTimelineItem(modelInitializer: CallTileTimelineItemBuilder.() -> Unit) {
    add(CallTileTimelineItem_().apply { modelInitializer() })
}

/**
 * formattedDay in DaySeparatorItem is lateinit and is read in bind, so this lambda must set it or
 * showing the model throws UninitializedPropertyAccessException.
 */
fun ModelCollector.daySeparatorItem(modelInitializer: DaySeparatorItemBuilder.() -> Unit) {
    add(DaySeparatorItem_().apply { modelInitializer() })
}

fun ModelCollector.defaultItem(modelInitializer: DefaultItemBuilder.() -> Unit) {
    add(DefaultItem_().apply { modelInitializer() })
}

fun ModelCollector.mergedRoomCreationItem(modelInitializer: MergedRoomCreationItemBuilder.() -> Unit) {
    add(MergedRoomCreationItem_().apply { modelInitializer() })
}

fun ModelCollector.mergedSimilarEventsItem(modelInitializer: MergedSimilarEventsItemBuilder.() -> Unit) {
    add(MergedSimilarEventsItem_().apply { modelInitializer() })
}

fun ModelCollector.messageAudioItem(modelInitializer: MessageAudioItemBuilder.() -> Unit) {
    add(MessageAudioItem_().apply { modelInitializer() })
}

fun ModelCollector.messageFileItem(modelInitializer: MessageFileItemBuilder.() -> Unit) {
    add(MessageFileItem_().apply { modelInitializer() })
}

fun ModelCollector.messageImageVideoItem(modelInitializer: MessageImageVideoItemBuilder.() -> Unit) {
    add(MessageImageVideoItem_().apply { modelInitializer() })
}

fun ModelCollector.messageLiveLocationInactiveItem(modelInitializer: MessageLiveLocationInactiveItemBuilder.() -> Unit) {
    add(MessageLiveLocationInactiveItem_().apply { modelInitializer() })
}

fun ModelCollector.messageLiveLocationItem(modelInitializer: MessageLiveLocationItemBuilder.() -> Unit) {
    add(MessageLiveLocationItem_().apply { modelInitializer() })
}

fun ModelCollector.messageLiveLocationStartItem(modelInitializer: MessageLiveLocationStartItemBuilder.() -> Unit) {
    add(MessageLiveLocationStartItem_().apply { modelInitializer() })
}

fun ModelCollector.messageLocationItem(modelInitializer: MessageLocationItemBuilder.() -> Unit) {
    add(MessageLocationItem_().apply { modelInitializer() })
}

/**
 * The receiver is typed as the Builder interface, not the model class, so the lambda sees only
 * what that interface declares.
 */
fun ModelCollector.messageTextItem(modelInitializer: MessageTextItemBuilder.() -> Unit) {
    add(MessageTextItem_().apply { modelInitializer() })
}

fun ModelCollector.messageVoiceItem(modelInitializer: MessageVoiceItemBuilder.() -> Unit) {
    add(MessageVoiceItem_().apply { modelInitializer() })
}

fun ModelCollector.noticeItem(modelInitializer: NoticeItemBuilder.() -> Unit) {
    add(NoticeItem_().apply { modelInitializer() })
}

fun ModelCollector.pollItem(modelInitializer: PollItemBuilder.() -> Unit) {
    add(PollItem_().apply { modelInitializer() })
}

fun ModelCollector.readReceiptsItem(modelInitializer: ReadReceiptsItemBuilder.() -> Unit) {
    add(ReadReceiptsItem_().apply { modelInitializer() })
}

fun ModelCollector.redactedMessageItem(modelInitializer: RedactedMessageItemBuilder.() -> Unit) {
    add(RedactedMessageItem_().apply { modelInitializer() })
}

fun ModelCollector.roomCreateItem(modelInitializer: RoomCreateItemBuilder.() -> Unit) {
    add(RoomCreateItem_().apply { modelInitializer() })
}

fun ModelCollector.statusTileTimelineItem(modelInitializer: StatusTileTimelineItemBuilder.() -> Unit) {
    add(StatusTileTimelineItem_().apply { modelInitializer() })
}

fun ModelCollector.timelineReadMarkerItem(modelInitializer: TimelineReadMarkerItemBuilder.() -> Unit) {
    add(TimelineReadMarkerItem_().apply { modelInitializer() })
}

fun ModelCollector.verificationRequestItem(modelInitializer: VerificationRequestItemBuilder.() -> Unit) {
    add(VerificationRequestItem_().apply { modelInitializer() })
}

/**
 * Like every function here, it returns Unit and gives no handle to the added model, so any setup
 * has to happen inside the lambda.
 */
fun ModelCollector.widgetTileTimelineItem(modelInitializer: WidgetTileTimelineItemBuilder.() -> Unit) {
    add(WidgetTileTimelineItem_().apply { modelInitializer() })
}
