package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import com.fenlavel.features.room.conversation.timeline.Timestamp
import com.fenlavel.ui.compose.components.MessageSendStatusFailure
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker

/**
 * The inside of [GroupVoiceBubbleContent]'s bubble: the player and duration ([MessageVoiceItemBubbleBody]), then the time
 * and the send state (a failed one is told outside the bubble), which is reported to [onSendStateRendered] once shown.
 */
internal class GroupVoiceBubbleContent2(
        private val item: MessageVoiceItem,
        private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State>,
        private val onPlaybackControlButtonClicked: () -> Unit,
        private val shouldShowTimestamp: Boolean,
        private val shouldShowSendStatus: Boolean,
        private val messageSendState: SendStatus,
        private val isOutgoing: Boolean,
        private val onSendStateRendered: (SendStatus) -> Unit,
) {
    @Composable
    operator fun invoke() = Row(Modifier.padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        MessageVoiceItemBubbleBody(item, audioTrackState, 0, onPlaybackControlButtonClicked, 0, shouldShowTimestamp, false, messageSendState, isOutgoing) {}
        val time = item.attributes.informationData.time?.toString()
        if (shouldShowTimestamp && time != null) Timestamp(time, isOutgoing)
        AnimatedVisibility(shouldShowSendStatus && messageSendState !is SendStatus.Failure) {
            Box(Modifier.padding(start = 4.dp)) { SendMessageStatusUi(messageSendState, onSendStateRendered) }
        }
    }
}

/** A failed send's sign beside [GroupVoiceBubbleContent]'s bubble. */
internal class RowSendStateContent(private val messageSendState: SendStatus) {
    @Composable
    operator fun invoke() = Box(Modifier.padding(start = 7.dp)) { SendMessageStatusUi(messageSendState, SendStatusIgnore, 16.dp) }
}

/** A failed send told under [GroupVoiceBubbleContent]'s bubble. */
internal class ColumnSendStateContent(private val messageSendState: SendStatus) {
    @Composable
    operator fun invoke() = MessageSendStatusFailure(messageSendState)
}

/** A tap on the sender's name over a group's voice message: the screen's member name callback ([AvatarMemberNameClick]). */
internal class MemberNameClick(private val item: MessageVoiceItem) : () -> Unit {
    override fun invoke() = AvatarMemberNameClick(item)
}
