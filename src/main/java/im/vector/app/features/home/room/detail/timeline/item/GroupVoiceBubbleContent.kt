/*
 * Renders one voice message inside a grouped bubble column: an optional bold sender name, then a
 * bottom-aligned row with the message bubble and a failure indicator, then a second failure
 * indicator below in the column. The bubble's inside is delegated to GroupVoiceBubbleContent2,
 * which gets the playback state, the playback click callback, the send-state flags and
 * onSendStateRendered. The class is built with all its inputs, then invoked like a composable
 * function with the caller's ColumnScope.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.bubble.BubbleStyle as BubbleBackgroundType
import app.chat.bubble.GroupType as MessageClusterType
import app.chat.bubble.ClusterStyle
import app.chat.bubble.SendStatus as MessageSendState
import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.themes.ThemeUtils

internal class GroupVoiceBubbleContent(
    private val messageLayoutType: ClusterStyle.ClusterType,
    private val messageClusterType: MessageClusterType,
    private val item: MessageVoiceItem,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val onLongClick: () -> Unit,
    private val context: Context,
    private val isOutgoing: Boolean,
    private val bubbleBackgroundType: BubbleBackgroundType,
    private val audioTrackState: State<AudioMessagePlaybackTracker.Listener.State>,
    private val onPlaybackControlButtonClicked: () -> Unit,
    private val shouldShowTimestamp: Boolean,
    private val onSendStateRendered: (MessageSendState) -> Unit,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(beeperGroupBubbleLayout: ColumnScope) {
        // Sender name above the bubble, only for these cluster types
        if (messageLayoutType !is ClusterStyle.ClusterType.NoCluster) {
            val clusterType = messageClusterType
            // The label appears only for a NoneGroup or TopGroup cluster type, so other positions
            // within a group show no name.
            if (clusterType is MessageClusterType.NoneGroup || clusterType is MessageClusterType.ClusterGroup.TopGroup) {
                val memberName = item.attributes.informationData.memberName
                // A null member name skips the label entirely instead of drawing empty or
                // placeholder text.
                if (memberName != null) {
                    Text(
                        text = memberName.toString(),
                        modifier = Modifier
                            .padding(start = 10.dp, bottom = 2.dp)
                            .combinedClickable(
                                onLongClick = remember(onLongClick) { { onLongClick() } },
                                onClick = MemberNameClick(item),
                            ),
                        color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp,
                        maxLines = 1,
                    )
                }
            }
        }

        Row(verticalAlignment = Alignment.Bottom) {
            MessageBubble(isOutgoing, messageClusterType, bubbleBackgroundType) {
                GroupVoiceBubbleContent2(
                    item,
                    audioTrackState,
                    onPlaybackControlButtonClicked,
                    shouldShowTimestamp,
                    shouldShowSendStatus,
                    messageSendState,
                    isOutgoing,
                    onSendStateRendered,
                )()
            }
            // Both failure indicators use the same test: send status must be shown and the state
            // must be Failure; any other state hides them with animation.
            AnimatedVisibility(visible = shouldShowSendStatus && messageSendState is MessageSendState.Failure) {
                RowSendStateContent(messageSendState)()
            }
        }
        // Called on the column scope, so this indicator animates as a column child below the row,
        // unlike the row-level one beside the bubble.
        beeperGroupBubbleLayout.AnimatedVisibility(
            visible = shouldShowSendStatus && messageSendState is MessageSendState.Failure
        ) {
            ColumnSendStateContent(messageSendState)()
        }
    }
}
