package im.vector.app.features.home.room.detail.timeline.item

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import android.text.method.MovementMethod
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.ui.compose.theme.BeeperTheme
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlRetriever
import im.vector.app.features.media.ImageContentRenderer
import io.noties.markwon.MarkwonPlugin
import org.gallarel.android.sdk.api.session.room.model.message.BeeperLinkPreviews
import resources.ImageLoader

/**
 * A null sequence always takes the direct path, which clears the view's text.
 */
fun AppCompatTextView.setTextWithEmojiSupport(sequence: CharSequence?, options: BindingOptions?) {
    // Text with clickable spans is set directly instead of being precomputed
    if (options?.canUseTextFuture == true && sequence != null && ((sequence as? Spanned)?.nextSpanTransition(0, sequence.length, ClickableSpan::class.java) ?: sequence.length) >= sequence.length) {
        val params = TextViewCompat.getTextMetricsParams(this)
        val textFuture = PrecomputedTextCompat.getTextFuture(sequence, params, null)
        setTextFuture(textFuture)
    } else {
        // Dropping any pending future keeps an earlier precomputed text from replacing this one.
        setTextFuture(null)
        setText(sequence)
    }
}

/**
 * A text message of the timeline (a text, a notice, an emote, or the line that stands for an attachment): the
 * sender's name over the first of their messages, then the [message] in a bubble on the sender's side. A long
 * click goes to the screen's callback.
 */
@EpoxyModelClass
abstract class MessageTextItem : AbsMessageItem<MessageTextItem.ComposeHolder>(R.layout.item_timeline_event_compose) {

    var searchForPills: Boolean = false
    var message: FormattedEvent? = null
    var bindingOptions: BindingOptions? = null
    var useBigFont: Boolean = false
    var replyPreviewRetriever: ReplyPreviewRetriever? = null
    var inReplyToClickCallback: TimelineEventController.InReplyToClickCallback? = null
    var previewUrlRetriever: PreviewUrlRetriever? = null
    var previewUrlCallback: TimelineEventController.PreviewUrlCallback? = null
    var retrySendEventCallback: TimelineEventController.RetrySendEventCallback? = null
    var imageContentRenderer: ImageContentRenderer? = null
    var movementMethod: MovementMethod? = null
    var markwonPlugins: List<MarkwonPlugin>? = null
    var beeperLinkPreviews: List<BeeperLinkPreviews>? = null

    @JvmField
    var imageLoaderProvider: ImageLoader? = null

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        val text = message?.toString().orEmpty()
        val textColor = Color(attributes.messageColorProvider.getMessageTextColor(holder.view.context, data.sendState, data.sentByMe))
        (holder.view as ComposeView).setContent {
            BeeperTheme {
                Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp),
                        horizontalAlignment = if (data.sentByMe) Alignment.End else Alignment.Start
                ) {
                    if (!data.sentByMe && data.isFirstFromThisSender) {
                        Text(data.memberName?.toString().orEmpty(), fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp))
                    }
                    MessageBubble(data.sentByMe, GroupType.NoneGroup, BubbleStyle.SolidBubble(Color.LightGray.copy(alpha = 0.4f))) {
                        Text(text, color = textColor, fontSize = if (useBigFont) 28.sp else 15.sp, modifier = Modifier.padding(8.dp))
                    }
                }
            }
        }
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: ComposeHolder) {
        holder.view.setOnLongClickListener(null)
        (holder.view as ComposeView).disposeComposition()
        super.unbind(holder)
    }

    class ComposeHolder : VectorEpoxyHolder()
}
