/*
 * Draws an image or video message as a group bubble followed by a separate footer. The bubble gets
 * an avatar made from the sender's initials and a URL resolved by the avatar renderer. Its width
 * is capped relative to the screen, and the media content is drawn inside it. Every input is fixed
 * at construction, and invoke passes them on unchanged to ImageVideoMessageContent, so this class
 * keeps no state of its own beyond its constructor values.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.PictureInfo
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.BeeperGroupBubbleLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import upload.UploadTracker
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow as StateHolder
import media.MediaSize
import im.vector.app.core.utils.DimensionConverter
import androidx.compose.foundation.layout.ColumnScope as GroupLayoutScope

/**
 * Holds everything the layout needs, so a caller only has to supply the column scope when it
 * invokes it; the state holders and callbacks belong to the caller and are only passed through.
 */
internal class MessageImageVideoItem_GroupImageVideoMessageLayout_3(
    private val config: Configuration,
    private val messageItem: MessageImageVideoItem,
    private val messageLayoutType: ClusterStyle.ClusterType,
    private val messageClusterType: GroupType,
    private val isOutgoing: Boolean,
    private val context: Context,
    private val size: MediaSize,
    private val messageSendState: SendStatus?,
    private val onLongClick: () -> Unit,
    private val replyState: State<PreviewReplyUiState?>,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val uploadTrackerState: StateHolder<UploadTracker.UploadState>?,
    private val mediaFileFetchState: MutableState<MediaFetchState>,
    private val blurHashState: MutableState<BlurHashState>,
    private val dimensionConverter: DimensionConverter,
    private val onContentLongClicked: () -> Unit,
    private val onSendStateRendered: (SendStatus) -> Unit,
    private val onMediaClick: () -> Unit
) {
    /**
     * Emits two children in this order, first the width-capped bubble with the media and then the
     * footer, so the footer comes after the bubble in the caller's column.
     */
    @Composable
    operator fun invoke(scope: GroupLayoutScope) {
        // Media takes at most three quarters of the screen width
        val mediaWidgetMaxWidth = (config.screenWidthDp * 0.75).toFloat()
        // The initials and the resolved URL are recomputed each time this composable recomposes,
        // because neither value is remembered.
        val avatarPicture = PictureInfo.PathPictureInfo(
            messageItem.attributes.informationData.matrixItem.initials(),
            messageItem.attributes.avatarRenderer.resolveUrl(messageItem.attributes.informationData.avatarUrl)
        )
        // The width may range from 0 dp up to the cap; for example, a 400 dp wide screen gives 400
        // × 0.75 = 300 dp, so narrower media keeps its own width and wider media is held to 300
        // dp.
        BeeperGroupBubbleLayout(
            avatarPicture,
            messageLayoutType,
            messageClusterType,
            Modifier.widthIn(0.dp, mediaWidgetMaxWidth.dp)
        ) {
            // Reply, upload, fetch and blur hash states go through untouched, together with all
            // callbacks, so any change to how they are read or updated belongs in
            // ImageVideoMessageContent, not here.
            messageItem.ImageVideoMessageContent(
                messageLayoutType,
                messageClusterType,
                isOutgoing,
                context,
                size,
                messageSendState,
                onLongClick,
                replyState,
                shouldShowTimestamp,
                shouldShowSendStatus,
                uploadTrackerState,
                mediaFileFetchState,
                blurHashState,
                dimensionConverter,
                onContentLongClicked,
                onSendStateRendered,
                onMediaClick
            )
        }
        // The footer sits outside the width-capped bubble and gets 4 dp of horizontal padding, so
        // it is not limited by the media cap.
        InnerMessageLayout(
            messageLayoutType,
            Modifier.padding(horizontal = 4.dp),
            true
        ) {
            messageItem.MessageFooter()
        }
    }
}
