/*
 * Wraps a voice message bubble in InnerMessageLayout so the cluster layout style applies around
 * it. The class only carries its constructor values. In Layout, it passes each of them by name to
 * MessageVoiceItemBubbleContent, whose Content draws the bubble. messageLayoutType is the one
 * value this class uses itself and does not pass on.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import app.chat.bubble.ClusterStyle
import app.chat.bubble.SendStatus
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType

internal class MessageVoiceItemBubbleLayout(
        private val item: MessageVoiceItem,
        private val messageClusterType: GroupType,
        private val messageSendState: SendStatus,
        private val messageLayoutType: ClusterStyle.ClusterLayout,
        private val isOutgoing: Boolean,
        private val shouldShowSendStatus: Boolean,
        private val bubbleBackgroundType: BubbleStyle,
        private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>,
        private val dirty: Int,
        private val onPlaybackControlButtonClicked: () -> Unit,
        private val dirty1: Int,
        private val shouldShowTimestamp: Boolean, private val onSendStateRendered: (SendStatus?) -> Unit,
) {
    @Composable
    fun Layout() {
        // messageLayoutType reaches only InnerMessageLayout and the content below never sees it,
        // so any change to the layout style has to be made here.
        InnerMessageLayout(
                messageLayoutType = messageLayoutType
        ) {
            // A new content object is built each time Layout composes, so it always reflects the
            // current constructor values.
            MessageVoiceItemBubbleContent(
                    messageClusterType = messageClusterType,
                    bubbleBackgroundType = bubbleBackgroundType,
                    dirty = dirty,
                    item = item,
                    audioTrackState = audioTrackState,
                    onPlaybackControlButtonClicked = onPlaybackControlButtonClicked,
                    dirty1 = dirty1,
                    shouldShowTimestamp = shouldShowTimestamp,
                    messageSendState = messageSendState,
                    isOutgoing = isOutgoing,
                    shouldShowSendStatus = shouldShowSendStatus,
                    onSendStateRendered = onSendStateRendered
            ).Content()
        }
    }
}
