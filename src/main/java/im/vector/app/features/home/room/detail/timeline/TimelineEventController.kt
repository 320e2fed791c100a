package im.vector.app.features.home.room.detail.timeline

import android.view.View
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import javax.inject.Inject

/**
 * The timeline's list controller, as the SMS thread screen takes it. The screen injects it and calls none of its
 * members; the timeline's item factories it builds on (its generated factory names them) are not in the tree.
 * Its items report to the callbacks below.
 */
class TimelineEventController @Inject constructor() {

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
