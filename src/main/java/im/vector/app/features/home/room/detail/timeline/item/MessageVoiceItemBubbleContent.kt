/*
 * Renders one voice message as a bubble with an optional failure indicator beside it, and places
 * the pair at the start or end of a column. The constructor holds every value the body needs.
 * Content passes these values unchanged to MessageVoiceItemBubbleBody inside messageBubble, and
 * dirty also goes to the failure indicator. Content must be called from a composable scope.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.fenlavel.features.room.conversation.timeline.messageBubble
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import androidx.compose.runtime.State

internal class MessageVoiceItemBubbleContent(
        private val item: MessageVoiceItem,
        private val messageClusterType: GroupType,
        private val bubbleBackgroundType: BubbleStyle,
        private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State?>,
        private val dirty: Int,
        private val onPlaybackControlButtonClicked: () -> Unit,
        private val dirty1: Int,
        private val shouldShowTimestamp: Boolean,
        private val messageSendState: SendStatus,
        private val isOutgoing: Boolean,
        private val shouldShowSendStatus: Boolean,
        private val onSendStateRendered: (SendStatus?) -> Unit,
) {

    @Composable
    fun Content() {
        // End alignment is used only when the send status is shown and the message is not still
        // sending. For example, a shown status with Failure gives End, while a hidden status or
        // Sending gives Start.
        val bubbleAlignment = if (shouldShowSendStatus && messageSendState !is SendStatus.Sending) {
            Alignment.End
        } else {
            Alignment.Start
        }
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = bubbleAlignment
        ) {
            // Keeps the bubble and the failure indicator on one line, centred vertically, so the
            // indicator sits beside the bubble rather than below it.
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                messageBubble(
                        message = isOutgoing,
                        groupType = messageClusterType,
                        bubbleStyle = bubbleBackgroundType,
                        content = {
                            MessageVoiceItemBubbleBody(item, audioTrackState, dirty, onPlaybackControlButtonClicked, dirty1, shouldShowTimestamp, shouldShowSendStatus, messageSendState, isOutgoing, onSendStateRendered)
                        }
                )

                // Shown only for a failed send whose status is visible. AnimatedVisibility
                // animates the indicator in and out as this condition changes, rather than making
                // it appear or vanish at once.
                AnimatedVisibility(shouldShowSendStatus && messageSendState is SendStatus.Failure) {
                    MessageVoiceItemSendStatusFailure(messageSendState, dirty)
                }
            }
        }
    }
}
