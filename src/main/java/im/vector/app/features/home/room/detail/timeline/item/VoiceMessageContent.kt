/*
 * Renders one voice message bubble in Compose, choosing the direct or group layout from the
 * message's layout type. Both branches get the same playback state, bubble style, direction,
 * timestamp and send-status flags, and differ only in the layout function and the callback objects
 * passed. Those callbacks route long clicks, playback clicks and send-status rendering back to the
 * MessageVoiceItem and its ComposeHolder view.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.SendStatus
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem.ComposeHolder

/**
 * audioTrackState is handed on as a Compose State object rather than an unwrapped value, and its
 * value may be null.
 */
internal class VoiceMessageContent(
    private val messageParameters: MessageParameters,
    private val item: MessageVoiceItem,
    private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>,
    private val bubbleBackgroundType: BubbleStyle,
    private val messageSendState: SendStatus,
    private val holder: ComposeHolder,
) {
    @Composable
    operator fun invoke() {
        // key ties the composition below to the event ID, so remembered state inside is discarded,
        // not reused, when the holder shows another event.
        key(messageParameters.eventId) {
            // Only ClusterLayout and ClusterType are drawn; any other layout type renders nothing,
            // and each cast below matches the type its branch checked.
            when (messageParameters.messageLayoutType) {
                is ClusterStyle.ClusterLayout ->
                    with(item) {
                        // Runs with the item as receiver; the direct layout gets EmptyDirectClick
                        // for previews and Direct callbacks bound to the item and holder.
                        DirectVoiceMessageLayout(
                            audioTrackState = audioTrackState,
                            clusterStyle = messageParameters.messageLayoutType as ClusterStyle.ClusterLayout,
                            clusterType = messageParameters.messageClusterType,
                            bubbleBackgroundType = bubbleBackgroundType,
                            isOutgoing = messageParameters.isOutgoing,
                            shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                            shouldShowStatusIcon = messageParameters.shouldShowSendStatus,
                            sendState = messageSendState,
                            previewUrlCallback = EmptyDirectClick,
                            onLongClickListener = DirectLongClick(item = item, holder = holder),
                            onPlaybackControlButtonClickListener = DirectPlaybackClick(item = item, holder = holder),
                            onSendStatusRenderedListener = DirectSendStatusRendered(item = item)
                        )
                    }
                is ClusterStyle.ClusterType ->
                    with(item) {
                        // Same arguments as the direct branch, but through GroupVoiceMessageLayout
                        // with the Group callback objects.
                        GroupVoiceMessageLayout(
                            audioTrackState = audioTrackState,
                            clusterStyle = messageParameters.messageLayoutType as ClusterStyle.ClusterType,
                            clusterType = messageParameters.messageClusterType,
                            bubbleBackgroundType = bubbleBackgroundType,
                            isOutgoing = messageParameters.isOutgoing,
                            shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                            shouldShowStatusIcon = messageParameters.shouldShowSendStatus,
                            sendState = messageSendState,
                            previewUrlCallback = EmptyGroupClick,
                            onLongClickListener = GroupLongClick(item = item, holder = holder),
                            onPlaybackControlButtonClickListener = GroupPlaybackClick(item = item, holder = holder),
                            onSendStatusRenderedListener = GroupSendStatusRendered(item = item)
                        )
                    }
                else -> {}
            }
        }
    }
}
