package com.fenlavel.features.room.conversation.timeline

import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.method.MovementMethod
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.shape.RoundedCornerShape
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent as RoomEvent
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.item.BindingOptions
import im.vector.app.features.home.room.detail.timeline.item.setTextWithEmojiSupport
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import im.vector.app.features.home.room.detail.timeline.tools.findPillsAndProcess
import kotlinx.coroutines.CoroutineScope
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent
import org.gallarel.android.sdk.api.session.room.send.SendState
import com.fenlavel.ui.compose.theme.AppColors
import timber.log.Timber
import util.EventUtils
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Shows the localized redacted-event string in the same text colour as a message body;
 * SendState.UNKNOWN is passed because a replied-to event is not one being sent from here, and the
 * text is cut off after ten lines.
 */
@Composable
fun RedactedContent(messageColorProvider: MessageColorProvider, isOutgoing: Boolean) {
  val context = LocalContext.current
  Text(
    text = context.getString(R.string.event_redacted),
    color =
      Color(
        messageColorProvider.getMessageTextColor(
          context,
          SendState.UNKNOWN,
          isOutgoing,
        )
      ),
    fontSize = 14.0.sp,
    lineHeight = 20.0.sp,
    maxLines = 10,
  )
}

@Composable
fun ReplyFallbackContent(
  replyPreviewRetriever: ReplyPreviewRetriever,
  messageColorProvider: MessageColorProvider,
  event: RoomEvent,
  isOutgoing: Boolean,
) {
  // The fallback reply is turned into a plain String, so any spans the retriever builds are
  // dropped and Compose Text draws it unstyled.
  val fallback = replyPreviewRetriever.formatFallbackReply(event).toString()
  val context = LocalContext.current
  Text(
    text = fallback,
    color =
      Color(
        messageColorProvider.getMessageTextColor(
          context,
          SendState.UNKNOWN,
          isOutgoing,
        )
      ),
    fontSize = 14.0.sp,
    lineHeight = 20.0.sp,
    maxLines = 10,
  )
}

/**
 * Draws a text reply inside a platform TextView: when the content has a formatted body, the HTML
 * goes through compressor, renderer and text renderer so pills, links and markdown spans survive;
 * otherwise the raw body is shown as-is.
 */
@Composable
fun ReplyTextContent(
  replyPreviewRetriever: ReplyPreviewRetriever,
  messageColorProvider: MessageColorProvider,
  content: MessageTextContent,
  isOutgoing: Boolean,
  movementMethod: MovementMethod?,
  coroutineScope: CoroutineScope,
) {
  val context = LocalContext.current
  // Both vals are assigned exactly once in each branch below, which the compiler's
  // definite-assignment check requires before the AndroidView lambdas capture them.
  val priorSpanned: CharSequence
  val options: BindingOptions?

  val htmlBody: String? = content.formattedBody
  val spanned: CharSequence =
    if (htmlBody != null) {
      // The renderer's result is cast to Spanned; if it ever returns another CharSequence type
      // this cast throws ClassCastException during composition.
      val compressed: String = replyPreviewRetriever.htmlCompressor.compress(htmlBody)
      val htmlSpan: Spanned =
        replyPreviewRetriever.htmlRenderer.render(compressed, replyPreviewRetriever.pillsPostProcessor)
          as Spanned
      val text = replyPreviewRetriever.textRenderer.render(htmlSpan)
      // Binding options are derived from the final rendered text, so they match the spans that
      // setTextWithEmojiSupport will later receive.
      options = replyPreviewRetriever.spanUtils.getBindingOptions(text)
      priorSpanned = text
      priorSpanned
    } else {
      // A plain body carries no spans to bind, so null options tell setTextWithEmojiSupport to
      // apply none.
      options = null
      priorSpanned = content.body
      priorSpanned
    }
  // The renderer's plugins get their before/after hooks around every text set, in the factory and
  // again in update, so each fresh binding is prepared the same way.
  val plugins = replyPreviewRetriever.htmlRenderer.plugins
  AndroidView(
    factory = {
      AppCompatTextView(it).apply {
        // Converts 18 dp to pixels with the system display density; at a density of 2.0 this gives
        // 36 px.
        val lineHeight = (18 * Resources.getSystem().displayMetrics.density).toInt()
        setLineHeight(lineHeight)
        // The textSize property sets the size in scale-independent pixels, so this is 15 sp.
        textSize = 15F
        // Adds 2 px of extra spacing per line while keeping the line-height multiplier at 1.
        setLineSpacing(2F, 1F)
        val params =
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
          )
        params.gravity = Gravity.START
        layoutParams = params

        // Pills only exist in HTML-rendered text, so the plain-body path skips pill lookup; each
        // found pill is bound to this new view.
        if (htmlBody != null) {
          findPillsAndProcess(spanned, coroutineScope) { it.bind(this) }
        }
        // A plain String body is not Spanned, so plugins that work on spans are only called for
        // rendered HTML.
        if (spanned is Spanned) {
          plugins.forEach { it.beforeSetText(this, spanned) }
        }
        // Movement method and both text colours are applied once when the view is created; update
        // only re-applies pills, plugin hooks and text.
        this.movementMethod = movementMethod
        setTextColor(
          messageColorProvider.getMessageTextColor(
            context,
            SendState.UNKNOWN,
            isOutgoing,
          )
        )
        setLinkTextColor(messageColorProvider.getLinkTextColor(isOutgoing))
        setTextWithEmojiSupport(spanned, options)
        plugins.forEach { it.afterSetText(this) }
      }
    },
    update = { view ->
      if (htmlBody != null) {
        // On recomposition the pills are bound to the existing view passed in, not to a newly
        // created one.
        findPillsAndProcess(spanned, coroutineScope) { it.bind(view) }
      }
      if (spanned is Spanned) {
        plugins.forEach { it.beforeSetText(view, spanned) }
      }
      view.setTextWithEmojiSupport(spanned, options)
      plugins.forEach { it.afterSetText(view) }
    },
    modifier = Modifier,
  )
}

/**
 * Draws the quoted block above a message that replies to another event, choosing its content from
 * the current reply state: sender plus body, a loading line, or an error line.
 */
@Composable
fun ReplyViewUI(
  replyState: State<PreviewReplyUiState>,
  replyPreviewRetriever: ReplyPreviewRetriever?,
  isOutgoing: Boolean,
  messageColorProvider: MessageColorProvider,
  inReplyToClickCallback: TimelineEventController.InReplyToClickCallback?,
  movementMethod: MovementMethod?,
  coroutineScope: CoroutineScope,
  modifier: Modifier = Modifier.fillMaxWidth(),
) {
  // Without a retriever nothing can be formatted, so the whole block is omitted.
  if (replyPreviewRetriever == null) return

  val context = LocalContext.current
  val state = replyState.value
  // NoReply draws nothing at all, not even the padded background.
  if (state !is PreviewReplyUiState.NoReply) {
    // Only clickable when someone listens for taps on the replied-to event
    val eventId: String? =
      if (inReplyToClickCallback != null) {
        state.repliedToEventId
      } else {
        null
      }

    // Four colour choices from direction and light/dark theme; the Int passed to
    // RoundedCornerShape is a percentage of the shape's size, not dp.
    val background =
      when {
        isOutgoing && MaterialTheme.colors.isLight ->
          Modifier.background(
            AppColors.outgoingReplyLight,
            RoundedCornerShape(8),
          )
        isOutgoing -> Modifier.background(AppColors.outgoingReplyDark, RoundedCornerShape(8))
        else ->
          when {
            MaterialTheme.colors.isLight -> Modifier.background(AppColors.incomingReplyLight, RoundedCornerShape(8))
            else -> Modifier.background(AppColors.incomingReplyDark, RoundedCornerShape(8))
          }
      }
    // The first 4 dp padding sits outside the coloured background and the second inside it; clicks
    // are enabled only while eventId is non-null, which is why the forced unwrap in onClick cannot
    // see null.
    Column(
      modifier =
        modifier.padding(4.dp).then(background).padding(4.dp).clickable(
          enabled = eventId != null,
          onClick = { inReplyToClickCallback?.onRepliedToEventClicked(eventId!!) },
        ),
    ) {
      // Any other state, such as NoReply, leaves the column empty.
      when (state) {
        is PreviewReplyUiState.InReplyTo -> {
          // The sender name is bold and held to one line so long names do not push the quoted body
          // down.
          Text(
            text = state.senderName,
            color =
              Color(
                messageColorProvider.getMessageTextColor(
                  context,
                  SendState.UNKNOWN,
                  isOutgoing,
                )
              ),
            fontSize = 14.0.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.0.sp,
            maxLines = 1,
          )
          when {
            // A redacted original shows the redacted notice instead of its content.
            state.event.root.isRedacted() ->
              RedactedContent(messageColorProvider = messageColorProvider, isOutgoing = isOutgoing)
            else -> {
              // Only MessageTextContent gets the rich TextView; any other type, including a null
              // result, drops to the plain fallback text.
              val messageContent = EventUtils.getMessageContent(state.event)

              when (messageContent) {
                is MessageTextContent ->
                  ReplyTextContent(
                    replyPreviewRetriever = replyPreviewRetriever,
                    messageColorProvider = messageColorProvider,
                    content = messageContent,
                    isOutgoing = isOutgoing,
                    coroutineScope = coroutineScope,
                    movementMethod = movementMethod,
                  )
                else ->
                  ReplyFallbackContent(
                    replyPreviewRetriever = replyPreviewRetriever,
                    messageColorProvider = messageColorProvider,
                    event = state.event,
                    isOutgoing = isOutgoing,
                  )
              }
            }
          }
        }
        is PreviewReplyUiState.ReplyLoading -> {
          // Loading and error lines use italic text limited to one line so they read as status
          // rather than quoted content.
          Text(
            text = context.getString(R.string.in_reply_to_loading),
            color =
              Color(
                messageColorProvider.getMessageTextColor(
                  context,
                  SendState.UNKNOWN,
                  isOutgoing,
                )
              ),
            fontSize = 14.0.sp,
            fontStyle = FontStyle.Italic,
            lineHeight = 20.0.sp,
            maxLines = 1,
          )
        }
        is PreviewReplyUiState.Error -> {
          // The failure is only logged at info level; the user sees the generic error string
          // below.
          Timber.i("Render reply error: ${state.throwable}")
          Text(
            text = context.getString(R.string.in_reply_to_error),
            color =
              Color(
                messageColorProvider.getMessageTextColor(
                  context,
                  SendState.UNKNOWN,
                  isOutgoing,
                )
              ),
            fontSize = 14.0.sp,
            fontStyle = FontStyle.Italic,
            lineHeight = 20.0.sp,
            maxLines = 1,
          )
        }
        else -> {}
      }
    }
  }
}

/** [ReplyViewUI] in the lowered form that compiled lambdas call: drawn in the [composer] they run in ([modifier] null for its default). */
@JvmName("ReplyViewUIInComposer")
fun ReplyViewUI(
  replyState: State<PreviewReplyUiState>,
  replyPreviewRetriever: ReplyPreviewRetriever?,
  isOutgoing: Boolean,
  messageColorProvider: MessageColorProvider,
  inReplyToClickCallback: TimelineEventController.InReplyToClickCallback?,
  movementMethod: MovementMethod?,
  coroutineScope: CoroutineScope,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  // A null modifier is replaced by the same full-width default the main overload declares.
  val content: @Composable () -> Unit = {
    ReplyViewUI(replyState, replyPreviewRetriever, isOutgoing, messageColorProvider, inReplyToClickCallback, movementMethod, coroutineScope,
      modifier ?: Modifier.fillMaxWidth())
  }
  // The wrapper lambda is run in the supplied composer under key 0 and with change tracking off.
  composableLambdaInstance(0, false, content).invoke(composer, 0)
}
