package im.vector.app.features.home.room.detail.timeline.item

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import android.text.method.MovementMethod
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.compose.ui.platform.ComposeView
import com.fenlavel.features.room.conversation.timeline.Reactions
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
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
 * sender's name over the first of their messages, then the quote of the message it replies to ([ReplyViewUI], from
 * [replyPreviewRetriever]) and the [message] on the sender's side, with its reactions under it
 * (a tap on one gives it, or takes back the user's own). A long click goes to the screen's callback.
 */
@EpoxyModelClass
abstract class MessageTextItem : AbsMessageItem<MessageTextItem.ComposeHolder>(R.layout.item_timeline_event_text) {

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

    lateinit var imageLoaderProvider: ImageLoader

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        holder.messageView.setTextColor(attributes.messageColorProvider.getMessageTextColor(holder.view.context, data.sendState, data.sentByMe))
        holder.messageView.textSize = if (useBigFont) BIG_FONT_SP else FONT_SP
        holder.messageView.movementMethod = movementMethod
        holder.messageView.setTextWithEmojiSupport(message?.charSequence, bindingOptions)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        val retriever = replyPreviewRetriever
        holder.replyView.isVisible = retriever != null
        retriever?.let { r ->
            holder.replyView.setContent {
                ReplyViewUI(r.replyState(data.eventId), r, data.sentByMe, attributes.messageColorProvider, inReplyToClickCallback, movementMethod, coroutineScope)
            }
        }
        val imageLoader = imageLoaderProvider.imageLoader
        holder.reactionsView.setContent {
            Reactions(data.reactionsSummary, imageLoader, ReactionResolveUrl(this), ReactionPillSelected(this), ReactionPillUnselected(this),
                    ReactionsAddMore(this), ReactionsShowMore(this), ReactionsShowLess(this))
        }
    }

    override fun unbind(holder: ComposeHolder) {
        holder.view.setOnLongClickListener(null)
        holder.reactionsView.disposeComposition()
        holder.replyView.disposeComposition()
        super.unbind(holder)
    }

    class ComposeHolder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val replyView by bind<ComposeView>(R.id.messageReplyView)
        val messageView by bind<AppCompatTextView>(R.id.messageTextView)
        val reactionsView by bind<ComposeView>(R.id.messageReactionsView)
    }

    private companion object {
        const val FONT_SP = 15f
        const val BIG_FONT_SP = 28f
    }
}
