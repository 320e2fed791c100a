/*
 * Turns a call event into a call tile for the timeline. The event type picks the status, and the
 * SDP of an offer picks voice or video. The shared information-data and attribute factories supply
 * the sender data and the long-click listener. Any event type other than the four call types
 * returns null, so the caller can try another factory.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.app.features.home.room.detail.timeline.item.CallTileTimelineItem
import im.vector.app.features.home.room.detail.timeline.item.CallTileTimelineItem_
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * Makes the tile of a call's events in the timeline: the call's kind from its invite's offer, its state by the event.
 */
class CallItemFactory @Inject constructor(
        private val session: Session,
        private val userPreferences: UserPreferences,
        private val messageColorProvider: MessageColorProvider,
        private val messageInformationDataFactory: MessageInformationDataFactory,
        private val messageItemAttributesFactory: MessageItemAttributesFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val noticeItemFactory: NoticeItemFactory
) {

    /** The tile of a call's invite, answer, hang-up or rejection; none for another call event. */
    fun create(params: TimelineItemFactoryParams): CallTileTimelineItem_? {
        val content = params.event.root.content.orEmpty()
        val status = when (params.event.root.type) {
            "m.call.invite" -> CallTileTimelineItem.CallStatus.INVITED
            "m.call.answer" -> CallTileTimelineItem.CallStatus.IN_CALL
            "m.call.hangup" -> CallTileTimelineItem.CallStatus.ENDED
            "m.call.reject" -> CallTileTimelineItem.CallStatus.REJECTED
            else -> return null
        }
        // Content without an offer map, or whose offer has no string sdp, leaves sdp null and
        // therefore kind null.
        val sdp = (content["offer"] as? Map<*, *>)?.get("sdp") as? String
        // The kind is video when the SDP contains "m=video". For example, an offer with both
        // m=audio and m=video lines is VIDEO, while an audio-only offer is VOICE.
        val kind = sdp?.let { if ("m=video" in it) CallTileTimelineItem.CallKind.VIDEO else CallTileTimelineItem.CallKind.VOICE }
        val informationData = messageInformationDataFactory.create(params)
        val attributes = messageItemAttributesFactory.create(content, informationData, params.callback)
        // A missing or non-string call_id becomes an empty id.
        return CallTileTimelineItem_()
                .attributes(CallTileTimelineItem.Attributes(content["call_id"] as? String ?: "", kind, status, informationData, attributes.itemLongClickListener))
                .highlighted(params.isHighlighted)
    }
}
