package im.vector.app.features.home.room.detail.timeline.item

import com.airbnb.epoxy.h0_2

/**
 * Every function below follows one pattern: a new model per call, set up by the caller's lambda,
 * then added. Calling one twice adds two separate models.
 */
fun h0_2.blankItem(modelInitializer: BlankItemBuilder.() -> Unit) {
    // The caller never gets a reference to the model, so all of its setup has to happen inside the
    // lambda. apply runs that lambda before add, so the model is fully set when it is added.
    add(BlankItem_().apply { modelInitializer() })
}

fun h0_2.callTileTimelineItem(modelInitializer: CallTileTimelineItemBuilder.() -> Unit) {
    add(CallTileTimelineItem_().apply { modelInitializer() })
}

/**
 * DaySeparatorItem reads formattedDay, which is lateinit, when it composes. If this initializer
 * leaves it unset, binding throws.
 */
fun h0_2.daySeparatorItem(modelInitializer: DaySeparatorItemBuilder.() -> Unit) {
    add(DaySeparatorItem_().apply { modelInitializer() })
}

fun h0_2.defaultItem(modelInitializer: DefaultItemBuilder.() -> Unit) {
    add(DefaultItem_().apply { modelInitializer() })
}

fun h0_2.mergedRoomCreationItem(modelInitializer: MergedRoomCreationItemBuilder.() -> Unit) {
    add(MergedRoomCreationItem_().apply { modelInitializer() })
}

fun h0_2.mergedSimilarEventsItem(modelInitializer: MergedSimilarEventsItemBuilder.() -> Unit) {
    add(MergedSimilarEventsItem_().apply { modelInitializer() })
}

fun h0_2.messageAudioItem(modelInitializer: MessageAudioItemBuilder.() -> Unit) {
    add(MessageAudioItem_().apply { modelInitializer() })
}

fun h0_2.messageFileItem(modelInitializer: MessageFileItemBuilder.() -> Unit) {
    add(MessageFileItem_().apply { modelInitializer() })
}

fun h0_2.messageImageVideoItem(modelInitializer: MessageImageVideoItemBuilder.() -> Unit) {
    add(MessageImageVideoItem_().apply { modelInitializer() })
}

fun h0_2.messageLiveLocationInactiveItem(modelInitializer: MessageLiveLocationInactiveItemBuilder.() -> Unit) {
    add(MessageLiveLocationInactiveItem_().apply { modelInitializer() })
}

fun h0_2.messageLiveLocationItem(modelInitializer: MessageLiveLocationItemBuilder.() -> Unit) {
    add(MessageLiveLocationItem_().apply { modelInitializer() })
}

fun h0_2.messageLiveLocationStartItem(modelInitializer: MessageLiveLocationStartItemBuilder.() -> Unit) {
    add(MessageLiveLocationStartItem_().apply { modelInitializer() })
}

fun h0_2.messageLocationItem(modelInitializer: MessageLocationItemBuilder.() -> Unit) {
    add(MessageLocationItem_().apply { modelInitializer() })
}

fun h0_2.messageTextItem(modelInitializer: MessageTextItemBuilder.() -> Unit) {
    add(MessageTextItem_().apply { modelInitializer() })
}

fun h0_2.messageVoiceItem(modelInitializer: MessageVoiceItemBuilder.() -> Unit) {
    add(MessageVoiceItem_().apply { modelInitializer() })
}

fun h0_2.noticeItem(modelInitializer: NoticeItemBuilder.() -> Unit) {
    add(NoticeItem_().apply { modelInitializer() })
}

fun h0_2.pollItem(modelInitializer: PollItemBuilder.() -> Unit) {
    add(PollItem_().apply { modelInitializer() })
}

fun h0_2.readReceiptsItem(modelInitializer: ReadReceiptsItemBuilder.() -> Unit) {
    add(ReadReceiptsItem_().apply { modelInitializer() })
}

fun h0_2.redactedMessageItem(modelInitializer: RedactedMessageItemBuilder.() -> Unit) {
    add(RedactedMessageItem_().apply { modelInitializer() })
}

fun h0_2.roomCreateItem(modelInitializer: RoomCreateItemBuilder.() -> Unit) {
    add(RoomCreateItem_().apply { modelInitializer() })
}

fun h0_2.statusTileTimelineItem(modelInitializer: StatusTileTimelineItemBuilder.() -> Unit) {
    add(StatusTileTimelineItem_().apply { modelInitializer() })
}

fun h0_2.timelineReadMarkerItem(modelInitializer: TimelineReadMarkerItemBuilder.() -> Unit) {
    add(TimelineReadMarkerItem_().apply { modelInitializer() })
}

fun h0_2.verificationRequestItem(modelInitializer: VerificationRequestItemBuilder.() -> Unit) {
    add(VerificationRequestItem_().apply { modelInitializer() })
}

fun h0_2.widgetTileTimelineItem(modelInitializer: WidgetTileTimelineItemBuilder.() -> Unit) {
    add(WidgetTileTimelineItem_().apply { modelInitializer() })
}
