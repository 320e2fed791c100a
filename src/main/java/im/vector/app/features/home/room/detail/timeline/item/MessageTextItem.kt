package im.vector.app.features.home.room.detail.timeline.item

import android.text.SpannableStringBuilder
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.bubble.BubbleStyle
import coil.compose.AsyncImage
import com.fenlavel.features.room.conversation.timeline.Reactions
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlRetriever
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlViewUpdater
import im.vector.app.features.media.ImageContentRenderer
import io.noties.markwon.MarkwonPlugin
import kotlinx.coroutines.launch
import linkpreview.LinkPreviewImage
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
 * [replyPreviewRetriever]) and the [message] on the sender's side, with the preview of its first link under it
 * ([URLPreviewUI], from [beeperLinkPreviews], its image loaded by [MessageTextItemBindBind2]) and its reactions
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

    /** The link preview's state, which [URLPreviewUI] draws. */
    val previewUrlViewUpdater = PreviewUrlViewUpdater()

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        if (!beeperLinkPreviews.isNullOrEmpty()) coroutineScope.launch(block = MessageTextItemBindBind2(this, holder.view.context))
        val parameters = buildMessageParameters(attributes)
        val replyState = replyPreviewRetriever?.replyState(data.eventId) ?: mutableStateOf(PreviewReplyUiState.NoReply)
        val messageText = SpannableStringBuilder(message?.charSequence ?: "")
        holder.contentView.setContent {
            val bubble = BubbleStyle.SolidBubble(if (data.sentByMe) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.08f))
            val sendState = getSendMessageState(parameters.eventId, parameters.shouldShowSendStatus, parameters.messageSendStatus, data.hasBeenEdited)
            MessageTextItemBindContent2(parameters, this, messageText, bubble, sendState, previewUrlViewUpdater.previewUrlState, replyState, holder)()
        }
    }

    override fun unbind(holder: ComposeHolder) {
        holder.view.setOnLongClickListener(null)
        holder.contentView.disposeComposition()
        super.unbind(holder)
    }

    /**
     * The message itself ([content]), in the text view that its links and pills need: its colours, big when it is only
     * emoji, links followed through [movementMethod] once it is sent, a long press to the screen's callback.
     */
    @Composable
    fun TextMessage(content: CharSequence, msgTextColor: Int, linkTextColor: Int, isSent: Boolean, modifier: Modifier) =
        AndroidView({ AppCompatTextView(it).apply { id = R.id.messageTextView } }, modifier) {
            it.setTextColor(msgTextColor)
            it.setLinkTextColor(linkTextColor)
            it.textSize = if (useBigFont) BIG_FONT_SP else FONT_SP
            it.movementMethod = movementMethod.takeIf { isSent }
            it.setOnLongClickListener(attributes.itemLongClickListener)
            MessageTextItemTextMessage2(content, this)(it)
        }

    /** The message's reactions: a tap on one gives it, or takes back the user's own. */
    @Composable
    fun ReactionsViewUI() = Reactions(attributes.informationData.reactionsSummary, imageLoaderProvider.imageLoader, ReactionResolveUrl(this), ReactionPillSelected(this),
            ReactionPillUnselected(this), ReactionsAddMore(this), ReactionsShowMore(this), ReactionsShowLess(this))

    /** The link's preview once loaded: its image, site name and address; a tap goes to [previewUrlCallback]. */
    @Composable
    fun URLPreviewUI(previewUrlState: State<PreviewUrlUiState>) {
        val preview = (previewUrlState.value as? PreviewUrlUiState.Data)?.linkPreviewData ?: return
        Column(Modifier.padding(top = 4.dp).clickable { previewUrlCallback?.onPreviewUrlClicked(preview.url) }) {
            (preview.image as? LinkPreviewImage.Local)?.let {
                AsyncImage(model = it.localFile, contentDescription = preview.siteName ?: preview.url, modifier = Modifier.widthIn(max = 240.dp))
            }
            preview.siteName?.let { Text(it, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
            Text(preview.url, fontSize = 12.sp)
        }
    }

    /** [URLPreviewUI] in the lowered form that compiled lambdas call: drawn in the [composer] they run in. */
    @JvmName("URLPreviewUIInComposer")
    fun URLPreviewUI(previewUrlState: State<PreviewUrlUiState>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { URLPreviewUI(previewUrlState) }
        composableLambdaInstance(0, false, content).invoke(composer, 0)
    }

    class ComposeHolder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val contentView by bind<ComposeView>(R.id.messageContentView)
    }

    private companion object {
        const val FONT_SP = 15f
        const val BIG_FONT_SP = 28f
    }
}
