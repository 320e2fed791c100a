/*
 * Renders an image or video timeline message in Compose from the message's parameters and its
 * bound item. Each composition derives the send status and a display size. It keeps a media fetch
 * state and a blur hash state across recompositions and hands both to an effect that runs once per
 * media event id. It then chooses the direct or the group layout from the layout type. Both
 * layouts get the same state objects, and their click callbacks go to the item's listeners with
 * the holder's view.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chat.bubble.ClusterStyle as MessageLayoutType
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.core.utils.DimensionConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import media.MediaSize
import upload.UploadTracker

/**
 * Compose content of a [MessageImageVideoItem] bound to its [MessageImageVideoItem.ComposeHolder].
 */
class MessageImageVideoItemBind1(
    private val messageParameters: MessageParameters,
    private val item: MessageImageVideoItem,
    private val _uploadTrackerState: MutableStateFlow<UploadTracker.UploadState>,
    private val uploadTrackerState: StateFlow<UploadTracker.UploadState>,
    private val holder: MessageImageVideoItem.ComposeHolder,
) {

    @Composable
    operator fun invoke() {
        // Recomputed on every recomposition from the message parameters; the edited flag only
        // reaches the Failure variant of the status.
        val messageSendState = getSendMessageState(
            messageParameters.eventId,
            messageParameters.shouldShowSendStatus,
            messageParameters.messageSendStatus,
            item.attributes.informationData.hasBeenEdited,
        )

        val rememberedCoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // The remembered state outlives recompositions and starts as Loading; the effect and
        // whichever layout is chosen get this same MutableState, so the layout reads whatever
        // value the effect writes.
        val mediaFileFetchState = remember { mutableStateOf<MediaFetchState>(MediaFetchState.Loading) }
        // Holds null until something assigns a blur hash; the layouts receive it as nullable and
        // must handle the empty case.
        val blurHashState = remember<MutableState<BlurHashState?>> { mutableStateOf(null) }
        val imageConversionResources = context.resources
        // A new converter is built on every recomposition from the current resources.
        val dimensionConverter = DimensionConverter(imageConversionResources)

        // Calculate image dimensions for display, falling back to the maximum size when unknown
        val imageWidth = if (item.mediaData.width == null || item.mediaData.width == 0) {
            // A missing or zero width counts as unknown, for example null or 0 gives maxWidth,
            // while 640 stays 640.
            item.mediaData.maxWidth
        } else {
            // Reached only when width is neither null nor zero, so the non-null assertion holds
            // here.
            item.mediaData.width!!
        }
        // Height follows the same rule as width, independently, so a size can mix a real value
        // with a maximum.
        val imageHeight = if (item.mediaData.height == null || item.mediaData.height == 0) {
            item.mediaData.maxHeight
        } else {
            item.mediaData.height!!
        }

        // For example, width 0 and height 480 give MediaSize(maxWidth, 480).
        val size = MediaSize(imageWidth, imageHeight)

        // Keyed on the media event id: a recomposition with the same id does not relaunch, and a
        // new id cancels the running block and starts it again.
        LaunchedEffect(item.mediaData.eventId) {
            // Gets the composition's coroutine scope besides its own, and the writable upload
            // flow, while the layouts only get the read-only StateFlow.
            im.vector.app.features.home.room.detail.timeline.item.MessageImageVideoItemBindEffect(
                scope = rememberedCoroutineScope,
                item = item,
                mediaState = mediaFileFetchState,
                context = context,
                uploadChannel = _uploadTrackerState,
                blurHashState = blurHashState,
            )
        }

        // Subscribes to reply updates, so each new reply state recomposes the layout.
        val replyState = item.replyViewUpdater.replyUpdateState.collectAsState()

        BeeperTheme {
            // Only content inside this key is tied to the event id; the states remembered above
            // sit outside it and are not reset by it.
            key(item.attributes.informationData.eventId) {
                // buildMessageParameters picks ClusterLayout for direct rooms and ClusterType for
                // other rooms, so this choice follows the room kind.
                when (val messageLayoutType = messageParameters.messageLayoutType) {
                    is MessageLayoutType.ClusterLayout -> {
                        item.DirectImageVideoMessageLayout(
                            messageLayoutType = messageLayoutType,
                            messageClusterType = messageParameters.messageClusterType,
                            imageVideoDisplaySize = size,
                            sendMessageState = messageSendState,
                            uploadTrackerState = uploadTrackerState,
                            mediaFileFetchState = mediaFileFetchState,
                            blurHashState = blurHashState,
                            shouldShowSendStatus = messageParameters.shouldShowSendStatus,
                            shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                            isOutgoing = messageParameters.isOutgoing,
                            converter = dimensionConverter,
                            replyState = replyState,
                            onRetrySendClick = {
                                if (item.sticker.not()) {
                                    // A retry tap reuses the item's ordinary click listener with
                                    // the holder's view; for stickers the tap does nothing.
                                    item.clickListener?.invoke(holder.view)
                                }
                            },
                            itemLongClickListener = {
                                item.attributes.itemLongClickListener?.onLongClick(holder.view)
                            },
                            onImagePreviewClick = {
                            },
                            onImagePreviewLongClick = {
                                item.attributes.itemLongClickListener?.onLongClick(holder.view)
                            },
                            onSendStatusRendered = { sendStatus ->
                                item.attributes.onSendStatusRendered(sendStatus, item.attributes.informationData)
                            },
                        )
                    }
                    is MessageLayoutType.ClusterType -> {
                        // Takes the same arguments as the direct layout except the preview click,
                        // which the direct layout receives as an empty handler.
                        item.GroupImageVideoMessageLayout(
                            messageLayoutType = messageLayoutType,
                            messageClusterType = messageParameters.messageClusterType,
                            imageVideoDisplaySize = size,
                            sendMessageState = messageSendState,
                            uploadTrackerState = uploadTrackerState,
                            mediaFileFetchState = mediaFileFetchState,
                            blurHashState = blurHashState,
                            shouldShowSendStatus = messageParameters.shouldShowSendStatus,
                            shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                            isOutgoing = messageParameters.isOutgoing,
                            converter = dimensionConverter,
                            replyState = replyState,
                            onRetrySendClick = {
                                if (item.sticker.not()) {
                                    // Same sticker guard as the direct layout, so both layouts
                                    // behave alike on retry.
                                    item.clickListener?.invoke(holder.view)
                                }
                            },
                            itemLongClickListener = {
                                item.attributes.itemLongClickListener?.onLongClick(holder.view)
                            },
                            onImagePreviewLongClick = {
                                item.attributes.itemLongClickListener?.onLongClick(holder.view)
                            },
                            onSendStatusRendered = { sendStatus ->
                                item.attributes.onSendStatusRendered(sendStatus, item.attributes.informationData)
                            },
                        )
                    }
                }
            }
        }
    }
}
