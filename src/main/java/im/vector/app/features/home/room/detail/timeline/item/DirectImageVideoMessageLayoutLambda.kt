/*
 * Lays out an image or video message in a direct chat by emitting two layouts in order: first a
 * bubble capped at three quarters of the screen width that hosts the main media content, then an
 * inner layout that hosts secondary content for the same item. Every value the main content needs
 * is captured at construction and handed unchanged to DirectImageVideoMessageLayoutContent on each
 * invoke. Adding or changing an input for that content means updating both this constructor and
 * the forwarding call.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.features.room.conversation.timeline.BeeperDMBubbleLayout as BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import media.MediaSize as ImageSize
import app.chat.bubble.GroupType
import app.chat.bubble.ClusterStyle.ClusterLayout
import app.chat.bubble.SendStatus
import upload.UploadTracker.UploadState as UploadTrackerState

/**
 * Holds message state, observed flows and click callbacks. replyState, uploadTrackerState and the
 * two MutableState fields are object references, so the content reads their current values, not
 * values frozen here.
 */
internal class DirectImageVideoMessageLayoutLambda(
        private val config: Configuration,
        private val messageClusterType: GroupType,
        private val dirty: Int,
        private val messageLayoutType: ClusterLayout,
        private val isOutgoing: Boolean,
        private val item: MessageImageVideoItem,
        private val context: Context,
        private val size: ImageSize,
        private val messageSendState: SendStatus,
        private val replyState: State<PreviewReplyUiState>,
        private val dirty1: Int,
        private val shouldShowTimestamp: Boolean,
        private val shouldShowSendStatus: Boolean,
        private val uploadTrackerState: kotlinx.coroutines.flow.StateFlow<UploadTrackerState>,
        private val mediaFileFetchState: MutableState<MediaFetchState>,
        private val blurHashState: MutableState<BlurHashState>,
        private val dimensionConverter: DimensionConverter,
        private val onContentLongClicked: () -> Unit,
        private val onSendStateRendered: (SendStatus) -> Unit,
        private val onMediaClick: () -> Unit,
) {

    /**
     * Builds new content and secondary lambda objects on every composition, filling them with the
     * fields captured at construction.
     */
    @Composable
    operator fun invoke(
            beeperDMLayoutScope: androidx.compose.foundation.layout.ColumnScope,
    ) {
        // screenWidthDp is an Int in dp. For a 400 dp screen this gives 300.0f, so the bubble can
        // grow up to 300.dp wide.
        val width = (config.screenWidthDp * 0.75).toFloat()
        // A min of 0.dp lets small media keep its own width while the max caps wide media.
        // messageClusterType goes to the bubble, while messageLayoutType goes to the content and
        // to the inner layout below.
        BeeperDMLayout(
                type = messageClusterType,
                modifier = Modifier.widthIn(min = 0.dp, max = width.dp),
                content = DirectImageVideoMessageLayoutContent(
                        messageLayoutType = messageLayoutType,
                        dirty = dirty,
                        isOutgoing = isOutgoing,
                        item = item,
                        context = context,
                        size = size,
                        messageSendState = messageSendState,
                        replyState = replyState,
                        dirty1 = dirty1,
                        shouldShowTimestamp = shouldShowTimestamp,
                        shouldShowSendStatus = shouldShowSendStatus,
                        uploadTrackerState = uploadTrackerState,
                        mediaFileFetchState = mediaFileFetchState,
                        blurHashState = blurHashState,
                        dimensionConverter = dimensionConverter,
                        onContentLongClicked = onContentLongClicked,
                        onSendStateRendered = onSendStateRendered,
                        onMediaClick = onMediaClick,
                ),
        )
        // Receives only the item, so the secondary content cannot see send state, reply state or
        // callbacks. The 4.dp horizontal padding insets it on both sides.
        InnerMessageLayout(
                type = messageLayoutType,
                modifier = Modifier.padding(horizontal = 4.dp),
                content = DirectImageVideoMessageLayoutSecondary(item = item),
        )
    }
}
