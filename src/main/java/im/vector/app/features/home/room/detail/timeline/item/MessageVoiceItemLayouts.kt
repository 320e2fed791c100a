package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import app.listeners.formatDuration
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.ui.compose.components.MessageSendStatusFailure
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker

/**
 * A voice message in a direct chat ([VoiceMessageContent]'s direct branch): [MessageVoiceItemDirectLayout], the bubble
 * in the direct chat's layout with the reactions under it; a long press goes to [onLongClickListener].
 */
@Composable
fun MessageVoiceItem.DirectVoiceMessageLayout(
        audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>, clusterStyle: ClusterStyle.ClusterLayout, clusterType: GroupType,
        bubbleBackgroundType: BubbleStyle, isOutgoing: Boolean, shouldShowTimestamp: Boolean, shouldShowStatusIcon: Boolean, sendState: SendStatus,
        previewUrlCallback: () -> Unit, onLongClickListener: () -> Unit, onPlaybackControlButtonClickListener: () -> Unit,
        onSendStatusRenderedListener: (SendStatus) -> Unit,
) = Column(Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { onLongClickListener() }) }) {
    MessageVoiceItemDirectLayout(this@DirectVoiceMessageLayout, clusterStyle, shouldShowStatusIcon, clusterType, sendState, isOutgoing, bubbleBackgroundType,
            audioTrackState, 0, onPlaybackControlButtonClickListener, 0, shouldShowTimestamp) { it?.let(onSendStatusRenderedListener) }.Layout()
}

/**
 * A voice message in a group chat ([VoiceMessageContent]'s group branch): [GroupVoiceBubbleContent] (the sender's name over
 * the first of their messages, the bubble, a failed send beside and under it), the reactions under it; a long press goes to
 * [onLongClickListener]. Nothing tracked yet plays as idle.
 */
@Composable
fun MessageVoiceItem.GroupVoiceMessageLayout(
        audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>, clusterStyle: ClusterStyle.ClusterType, clusterType: GroupType,
        bubbleBackgroundType: BubbleStyle, isOutgoing: Boolean, shouldShowTimestamp: Boolean, shouldShowStatusIcon: Boolean, sendState: SendStatus,
        previewUrlCallback: () -> Unit, onLongClickListener: () -> Unit, onPlaybackControlButtonClickListener: () -> Unit,
        onSendStatusRenderedListener: (SendStatus) -> Unit,
) = Column(Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { onLongClickListener() }) }) {
    val trackState = remember(audioTrackState) { derivedStateOf { audioTrackState.value ?: AudioMessagePlaybackTracker.Listener.State.Idle(0f) } }
    GroupVoiceBubbleContent(clusterStyle, clusterType, this@GroupVoiceMessageLayout, shouldShowStatusIcon, sendState, onLongClickListener, LocalContext.current,
            isOutgoing, bubbleBackgroundType, trackState, onPlaybackControlButtonClickListener, shouldShowTimestamp, onSendStatusRenderedListener)(this)
    InnerMessageLayout(clusterStyle, modifier = Modifier.padding(horizontal = 4.dp)) { MessageVoiceItemReactions(this@GroupVoiceMessageLayout).Content() }
}

/**
 * The inside of a voice message's bubble: its player ([MessageVoiceItem.VoiceMessage]) and its duration; the send state
 * shown is reported to [onSendStateRendered].
 */
@Composable
internal fun MessageVoiceItemBubbleBody(
        item: MessageVoiceItem, audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>, dirty: Int, onPlaybackControlButtonClicked: () -> Unit,
        dirty1: Int, shouldShowTimestamp: Boolean, shouldShowSendStatus: Boolean, messageSendState: SendStatus, isOutgoing: Boolean,
        onSendStateRendered: (SendStatus?) -> Unit,
) {
    Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        item.VoiceMessage({ audioTrackState.value }, onPlaybackControlButtonClicked)
        Text(formatDuration(item.duration.toLong()), Modifier.padding(horizontal = 8.dp))
    }
    if (shouldShowSendStatus) LaunchedEffect(messageSendState) { onSendStateRendered(messageSendState) }
}

/** A voice message's failed send, told under its bubble. */
@Composable
internal fun MessageVoiceItemSendStatusFailure(messageSendState: SendStatus, dirty: Int) = MessageSendStatusFailure(messageSendState)
