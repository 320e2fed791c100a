package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The [MessageInformationData] of a timeline event: its time, whether the user sent it, and its place in the run of
 * messages of its sender (first, last, time changed since the previous one). The sender's name and avatar are their
 * member's in the event's room (their id when the room has no such member); an event with no server time is not sent yet.
 * The reactions are those of the SDK's timeline event.
 */
class MessageInformationDataFactory @Inject constructor(
        private val session: Session,
        private val vectorPreferences: VectorPreferences,
        private val dateFormatter: DateFormatter,
        private val messageLayoutFactory: TimelineMessageLayoutFactory,
        private val reactionsSummaryFactory: ReactionsSummaryFactory
) {

    fun create(params: TimelineItemFactoryParams): MessageInformationData {
        val event = params.event.root
        val senderId = event.senderId.orEmpty()
        val member = event.roomId?.let { session.getRoom(it) }?.membershipService()?.getRoomMember(senderId)
        val time = dateFormatter.format(event.originServerTs, DateFormatKind.MESSAGE_SIMPLE)
        val prevTime = params.prevEvent?.root?.originServerTs?.let { dateFormatter.format(it, DateFormatKind.MESSAGE_SIMPLE) }
        return MessageInformationData(
                eventId = params.event.eventId,
                sendState = if (event.originServerTs == null) SendState.UNSENT else SendState.SYNCED,
                time = time,
                avatarUrl = member?.avatarUrl,
                memberName = member?.displayName ?: senderId,
                matrixItem = MatrixItem.UserItem(senderId, member?.displayName, member?.avatarUrl),
                messageLayout = messageLayoutFactory.create(params),
                reactionsSummary = reactionsSummaryFactory.create(params.event),
                sentByMe = senderId == session.myUserId,
                isFirstFromThisSender = params.prevEvent?.root?.senderId != senderId,
                isLastFromThisSender = params.nextEvent?.root?.senderId != senderId,
                timeChangedFromLastMessage = time != prevTime,
                isDirect = params.isDirect,
                isReply = ((event.content?.get("m.relates_to") as? Map<*, *>)?.get("m.in_reply_to")) != null
        )
    }
}
