/*
 * Builds the inside of a voice message bubble. First it draws item.VoiceMessage, then a row pinned
 * to the bottom end corner that holds an optional timestamp and an animated send-status indicator.
 * Playback state and control clicks reach VoiceMessage as lambdas, so each call reads the State's
 * value at that moment. The caller's flags decide whether the timestamp and status show, and the
 * status is also hidden for Read and Failure.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlavel.features.room.conversation.timeline.Timestamp

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker

import app.chat.bubble.SendStatus

@Composable
internal fun BoxScope.VoiceMessageBubbleContent(
    item: MessageVoiceItem,
    audioTrackState: State<AudioMessagePlaybackTracker.Listener.State>,
    onPlaybackControlButtonClicked: () -> Unit,
    shouldShowTimestamp: Boolean,
    shouldShowSendStatus: Boolean,
    messageSendState: SendStatus,
    isOutgoing: Boolean,
    onSendStateRendered: (SendStatus) -> Unit,
) {
    // remember keyed on the State and the callback keeps the same lambda instances across
    // recompositions until those inputs change.
    item.VoiceMessage(
        remember(audioTrackState) { { AudioTrackStateReader(audioTrackState) } },
        remember(onPlaybackControlButtonClicked) { { PlaybackControlClickForwarder(onPlaybackControlButtonClicked) } },
    )
    // Timestamp and send status sit in the bottom end corner of the bubble
    Row(modifier = Modifier.padding(end = 8.dp, bottom = 3.dp).align(Alignment.BottomEnd)) {
        if (shouldShowTimestamp) {
            Box {
                // A null time produces no Timestamp, which leaves an empty Box.
                item.attributes.informationData.time?.toString()?.let {
                    Timestamp(it, isOutgoing)
                }
            }
        }

        // Example: with shouldShowSendStatus true, Sending stays visible, while Read or Failure
        // animate out.
        AnimatedVisibility(
            visible = shouldShowSendStatus && messageSendState !is SendStatus.Read && messageSendState !is SendStatus.Failure,
        ) {
            SendStatusRowContent(
                messageSendState = messageSendState,
                onSendStateRendered = onSendStateRendered,
            )
        }
    }
}
