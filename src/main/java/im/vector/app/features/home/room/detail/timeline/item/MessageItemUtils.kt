/*
 * Turns a message item's attributes into the parameters the message bubbles render, and derives
 * the send status a bubble shows. The status comes from whether status display is on, the message
 * send status, and whether the event id is a local echo. Every call writes a debug log line.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import app.chat.bubble.GroupType
import app.chat.bubble.ClusterStyle
import app.chat.bubble.SendStatus
import timber.log.Timber
import logtags.LogTags
import org.gallarel.android.sdk.api.session.room.send.SendState
import sendstatus.MessageSendStatus

/**
 * Pending edits force the state to UNSENT; the timestamp shows only when the layout allows it and
 * the time changed since the previous message.
 */
fun buildMessageParameters(attributes: AbsMessageItem.Attributes): MessageParameters {
    return MessageParameters(
        eventId = attributes.informationData.eventId,
        state = attributes.informationData.takeUnless { it.hasPendingEdits }?.sendState ?: SendState.UNSENT,
        isOutgoing = attributes.informationData.sentByMe,
        messageClusterType = when {
            // The order matters: a lone message has both flags set and must give NoneGroup before
            // the single-flag cases, which would otherwise make it TopGroup.
            attributes.informationData.isFirstFromThisSender && attributes.informationData.isLastFromThisSender -> GroupType.NoneGroup
            attributes.informationData.isFirstFromThisSender -> GroupType.ClusterGroup.TopGroup
            attributes.informationData.isLastFromThisSender -> GroupType.ClusterGroup.BottomGroup
            else -> GroupType.ClusterGroup.MiddleClusterGroup
        },
        shouldShowTimestamp =
            attributes.informationData.messageLayout.showTimestamp &&
                attributes.informationData.timeChangedFromLastMessage,
        shouldShowSendStatus = attributes.informationData.supportsMessageSendStatus,
        messageSendStatus = attributes.informationData.messageSendStatus,
        messageSendTimeout = attributes.informationData.messageSendTimeout,
        messageLayoutType =
            if (attributes.informationData.isDirect) {
                // Direct rooms carry no position in the run, only whether the message is the
                // user's own.
                if (attributes.informationData.sentByMe) ClusterStyle.ClusterLayout.SingleCluster else ClusterStyle.ClusterLayout.ClusterBubbles
            } else {
                // In other rooms the user's own messages get NoCluster, and others carry a
                // position worked out exactly as for messageClusterType.
                if (attributes.informationData.sentByMe) ClusterStyle.ClusterType.NoCluster else ClusterStyle.ClusterType.TypedCluster(
                    clusterType =
                    when {
                        attributes.informationData.isFirstFromThisSender && attributes.informationData.isLastFromThisSender -> GroupType.NoneGroup
                        attributes.informationData.isFirstFromThisSender -> GroupType.ClusterGroup.TopGroup
                        attributes.informationData.isLastFromThisSender -> GroupType.ClusterGroup.BottomGroup
                        else -> GroupType.ClusterGroup.MiddleClusterGroup
                    },
                )
            },
        haveRelevantSync = attributes.informationData.hasRelevantSync,
    )
}

@Composable
fun getSendMessageState(eventId: String, shouldShowSendStatus: Boolean, messageSendStatus: MessageSendStatus?, isEdit: Boolean): SendStatus {
    // With status display off, every message shows as Read whatever its real state.
    return if (!shouldShowSendStatus) {
        SendStatus.Read
    } else if (messageSendStatus != null) {
        if (messageSendStatus.isSending) {
            SendStatus.Sending
        } else {
            // Missing certainty or retry flags default to false, so a failure with canRetry null
            // is treated as not retryable.
            SendStatus.Failure(
                messageSendStatus.error,
                messageSendStatus.details,
                messageSendStatus.reason,
                messageSendStatus.isCertain ?: false,
                messageSendStatus.canRetry ?: false,
                isEdit,
            )
        }
    } else {
        // With no status, an id like "$local.abc" gives Sent and "$abc" gives Delivered; the
        // backslash only stops Kotlin reading the dollar sign as a template.
        if (eventId.startsWith("\$local.")) {
            // Local echo with no send status
            SendStatus.Sent
        } else {
            SendStatus.Delivered
        }
    }.also {
        // A Timber tag applies only to the next log call, so it must come right before the line
        // below.
        Timber.tag(LogTags.Timeline.SendState)
        Timber.d("${it::class.java.simpleName} (eventId=$eventId shouldShowSendStatus=$shouldShowSendStatus messageSendStatus=$messageSendStatus isEdit=$isEdit)")
    }
}
