package im.vector.app.features.home.room.detail.timeline

import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import javax.inject.Inject

/**
 * The timeline's list controller, as the SMS thread screen takes it. The screen injects it and calls none of its
 * members; the timeline's item factories it builds on (its generated factory names them) are not in the tree.
 * Its items report to the callbacks below.
 */
class TimelineEventController @Inject constructor() {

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
