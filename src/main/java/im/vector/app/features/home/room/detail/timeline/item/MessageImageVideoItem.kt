package im.vector.app.features.home.room.detail.timeline.item

import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import im.vector.app.features.home.room.detail.timeline.reply.ReplyViewUpdater
import im.vector.app.features.media.ImageContentRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import resources.ImageLoader
import upload.UploadTracker

/**
 * An image or a video of the timeline: the sender's name over the first of their messages, then one compose view
 * drawing [MessageImageVideoItemBind1] with the row's [MessageParameters]: the quote of the message it replies to (from
 * [replyPreviewRetriever], through [replyViewUpdater]), the image ([mediaData], a video's thumbnail, fetched by
 * [imageContentRenderer] in its [mode]) with a play sign on a [playable] one, the [contentCaption] and its reactions
 * ([MessageFooter]), in the direct chat's layout or the group's. A tap on the media goes to [clickListener], a long
 * click to the screen's callback.
 */
@EpoxyModelClass
abstract class MessageImageVideoItem : AbsMessageItem<MessageImageVideoItem.ComposeHolder>(R.layout.item_timeline_event_image_video) {

    lateinit var mediaData: ImageContentRenderer.Data
    var contentCaption: String? = null
    var playable: Boolean = false
    var sticker: Boolean = false
    var mode: ImageContentRenderer.Mode? = null
    var clickListener: ((View) -> Unit)? = null
    var movementMethod: MovementMethod? = null
    var replyPreviewRetriever: ReplyPreviewRetriever? = null
    var inReplyToClickCallback: TimelineEventController.InReplyToClickCallback? = null

    lateinit var imageLoaderProvider: ImageLoader
    @JvmField var imageContentRenderer: ImageContentRenderer? = null
    @JvmField var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder? = null

    /** The quote's state, which [MessageImageVideoItemBind1] follows. */
    val replyViewUpdater = ReplyViewUpdater()

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        val replyState = replyPreviewRetriever?.replyState(data.eventId)
        replyState?.let { replyViewUpdater.replyUpdateState.value = it.value }
        val parameters = buildMessageParameters(attributes)
        val uploadState = MutableStateFlow<UploadTracker.UploadState>(UploadTracker.UploadState.Idle)
        holder.contentView.setContent {
            // The retriever's state, as it changes, into the updater that the chain follows.
            val reply = replyState?.value
            SideEffect { reply?.let { replyViewUpdater.replyUpdateState.value = it } }
            MessageImageVideoItemBind1(parameters, this, uploadState, uploadState, holder)()
        }
    }

    override fun unbind(holder: ComposeHolder) {
        holder.contentView.disposeComposition()
        super.unbind(holder)
    }

    /** What the image loader reported for the media's preview. */
    enum class CoilImageState { Loaded, Error }

    class ComposeHolder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val contentView by bind<ComposeView>(R.id.messageContentView)
    }
}
