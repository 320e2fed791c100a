/*
 * Draws an image or video message as a row: the media content first, then a send-failure indicator
 * beside it. The upload progress flow is turned into Compose state here and passed to the content
 * together with the fetch and blur-hash states. The failure indicator animates in and out, and it
 * depends on both the send-status flag and the send state.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import kotlinx.coroutines.flow.Flow
import media.MediaSize
import app.chat.bubble.SendStatus
import upload.UploadTracker
import im.vector.app.core.utils.DimensionConverter
import androidx.compose.foundation.layout.BoxScope

@Composable
internal fun BoxScope.ImageVideoMessageBubble(
        item: MessageImageVideoItem,
        isOutgoing: Boolean,
        shouldShowTimestamp: Boolean,
        shouldShowSendStatus: Boolean,
        messageSendState: SendStatus,
        uploadTrackerState: Flow<UploadTracker.UploadState>,
        mediaFileFetchState: State<MediaFetchState>,
        blurHashState: State<BlurHashState>,
        size: MediaSize,
        dimensionConverter: DimensionConverter,
        onContentLongClicked: () -> Unit,
        onSendStateRendered: (SendStatus) -> Unit,
        onMediaClick: () -> Unit,
) = Row {
    // Until the flow emits, the content sees Idle; each later emission updates this state and
    // recomposes the content that reads it.
    val uploadTracker = uploadTrackerState.collectAsState(initial = UploadTracker.UploadState.Idle)


    item.ImageVideoMessageContent(
            isOutgoing = isOutgoing,
            shouldShowTimestamp = shouldShowTimestamp,
            shouldShowSendStatus = shouldShowSendStatus,
            messageSendState = messageSendState,
            uploadTracker = uploadTracker,
            mediaFileFetchState = mediaFileFetchState,
            blurHashState = blurHashState,
            mediaSize = size,
            dimensionConverter = dimensionConverter,
            onMediaClick = { if (!item.sticker) onMediaClick() },
            onContentLongClicked = remember(onContentLongClicked) { { onContentLongClicked() } },
            onSendStateRendered = onSendStateRendered,
    )
    // Both conditions must hold: a Failure state with shouldShowSendStatus false stays hidden, and
    // a non-failure state is never shown.
    AnimatedVisibility(visible = shouldShowSendStatus && messageSendState is SendStatus.Failure) {
        SendStatusAnimation(messageSendState = messageSendState)
    }
}

@Composable
private fun AnimatedVisibilityScope.SendStatusAnimation(
        messageSendState: SendStatus,
) {
    // The 7dp start padding keeps the status icon apart from the media bubble.
    Box(
            modifier = Modifier.padding(start = 7.dp),
    ) {
        // Clicking the icon does nothing here, and 16 is passed as its size.
        SendMessageStatusUi(
                sendStatus = messageSendState,
                onSendStatusClick = {},
                size = 16,
        )
    }
}
