package im.vector.app.features.home.room.detail.timeline.item

import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import im.vector.app.features.media.ImageContentRenderer
import resources.ImageLoader

/**
 * An image or a video of the timeline: the sender's name over the first of their messages, then the image
 * ([mediaData], a video's thumbnail) drawn by [imageContentRenderer] in its [mode], with a play sign on a [playable]
 * one, and the [contentCaption] under it, over the quote of the message it replies to ([ReplyPreviewContent] in a direct
 * chat, [GroupImageVideoMessageLayoutReplyLambda] in a group) and under
 * it its reactions ([DirectImageVideoReactionsLayout]). A tap goes to [clickListener], a long click to the screen's callback.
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

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        if (mode == ImageContentRenderer.Mode.FULL_SIZE) {
            imageContentRenderer?.render(mediaData, holder.imageView)
        } else {
            imageContentRenderer?.renderThumbnail(mediaData, holder.imageView)
        }
        holder.playView.isVisible = playable
        holder.captionView.isVisible = !contentCaption.isNullOrEmpty()
        holder.captionView.text = contentCaption
        holder.captionView.movementMethod = movementMethod
        holder.imageView.setOnClickListener(clickListener?.let { View.OnClickListener(it) })
        holder.imageView.setOnLongClickListener(attributes.itemLongClickListener)
        val retriever = replyPreviewRetriever
        holder.replyView.isVisible = retriever != null
        retriever?.let { r ->
            holder.replyView.setContent {
                Box {
                    if (data.isDirect) ReplyPreviewContent(r.replyState(data.eventId), this@MessageImageVideoItem, 0).invoke(this, currentComposer, 0)
                    else GroupImageVideoMessageLayoutReplyLambda(r.replyState(data.eventId), this@MessageImageVideoItem, 0)(this)
                }
            }
        }
        holder.reactionsView.setContent { DirectImageVideoReactionsLayout(this).BeeperDMBubbleLayout() }
    }

    override fun unbind(holder: ComposeHolder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.setOnLongClickListener(null)
        holder.replyView.disposeComposition()
        holder.reactionsView.disposeComposition()
        super.unbind(holder)
    }

    /** What the image loader reported for the media's preview. */
    enum class CoilImageState { Loaded, Error }

    class ComposeHolder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val imageView by bind<ImageView>(R.id.messageThumbnailView)
        val playView by bind<ImageView>(R.id.messageMediaPlayView)
        val captionView by bind<TextView>(R.id.messageCaptionView)
        val replyView by bind<ComposeView>(R.id.messageReplyView)
        val reactionsView by bind<ComposeView>(R.id.messageReactionsView)
    }
}
