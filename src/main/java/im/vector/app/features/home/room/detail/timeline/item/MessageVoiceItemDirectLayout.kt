/*
 * Draws a voice message for the direct layout: the bubble wrapped in BeeperDMBubbleLayout,
 * followed by the reaction row. The constructor values flow into MessageVoiceItemBubbleLayout,
 * which passes them on to MessageVoiceItemBubbleContent. Only item reaches the reactions. Both
 * pieces are emitted as siblings into whatever layout calls Layout, so that caller decides how
 * they are arranged on screen.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.features.room.conversation.timeline.BeeperDMBubbleLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import app.chat.bubble.BubbleStyle

internal class MessageVoiceItemDirectLayout(
        private val item: MessageVoiceItem,
        private val messageLayoutType: ClusterStyle.ClusterLayout,
        private val shouldShowSendStatus: Boolean,
        private val messageClusterType: GroupType,
        private val messageSendState: SendStatus,
        private val isOutgoing: Boolean,
        private val bubbleBackgroundType: BubbleStyle,
        private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>,
        private val dirty: Int,
        private val onPlaybackControlButtonClicked: () -> Unit,
        private val dirty1: Int,
        private val shouldShowTimestamp: Boolean, private val onSendStateRendered: (SendStatus?) -> Unit,
) {
    @Composable
    fun Layout() {
        // The group type goes both to this wrapper and, through the bubble layout, to the bubble
        // itself.
        BeeperDMBubbleLayout(type = messageClusterType) {
            MessageVoiceItemBubbleLayout(
                    item = item, messageClusterType = messageClusterType,
                    messageSendState = messageSendState,
                    messageLayoutType = messageLayoutType,
                    isOutgoing = isOutgoing,
                    shouldShowSendStatus = shouldShowSendStatus,
                    bubbleBackgroundType = bubbleBackgroundType,
                    audioTrackState = audioTrackState,
                    dirty = dirty,
                    onPlaybackControlButtonClicked = onPlaybackControlButtonClicked, dirty1 = dirty1,
                    shouldShowTimestamp = shouldShowTimestamp,
                    onSendStateRendered = onSendStateRendered
            ).Layout()
        }
        // Reactions use the same cluster layout as the bubble, plus 4 dp of horizontal padding.
        // They sit outside BeeperDMBubbleLayout, so that wrapper does not apply to them.
        InnerMessageLayout(messageLayoutType, modifier = Modifier.padding(horizontal = 4.dp)) {
            MessageVoiceItemReactions(item = item).Content()
        }
    }
}
