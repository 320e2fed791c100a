/*
 * Immutable value bundle for one message event: its send state and direction, its group and
 * cluster style, whether the timestamp and send status show, plus optional send status, timeout
 * and sync flag.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import sendstatus.MessageSendStatus
import org.gallarel.android.sdk.api.session.room.send.SendState

data class MessageParameters(
    val eventId: String,
    val state: SendState,
    val isOutgoing: Boolean,
    val messageClusterType: GroupType,
    val shouldShowTimestamp: Boolean,
    val shouldShowSendStatus: Boolean,
    val messageSendStatus: MessageSendStatus?,
    val messageSendTimeout: Int?,
    val messageLayoutType: ClusterStyle,
    val haveRelevantSync: Boolean?
)
