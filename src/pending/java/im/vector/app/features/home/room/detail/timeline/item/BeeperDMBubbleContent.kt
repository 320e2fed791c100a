/*
 * Lays out one direct-message bubble by building an InnerMessageLayoutContent from the stored
 * fields and passing it, wrapped with composableLambda, to InnerMessageLayout for the given
 * cluster layout. Compose calls the object as a function with a scope, a composer and change
 * flags. It either skips its group or re-emits the layout, deriving InnerMessageLayout's flags
 * from dirty.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.text.SpannableStringBuilder

import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus

import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout

import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState

import androidx.compose.runtime.State

import org.gallarel.android.sdk.api.session.room.send.SendState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Wraps InnerMessageLayoutContent in InnerMessageLayout for the given cluster layout, passing
 * every field through unchanged.
 */
internal class BeeperDMBubbleContent(
    private val messageLayoutType: ClusterStyle.ClusterLayout,
    private val dirty: Int,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: SendStatus,
    private val isOutgoing: Boolean,
    private val messageClusterType: GroupType,
    private val bubbleBackgroundType: BubbleStyle,
    private val replyState: State<PreviewReplyUiState>,
    private val item: MessageTextItem,
    private val dirty1: Int,
    private val messageText: SpannableStringBuilder,
    private val context: Context,
    private val state: SendState,
    private val shouldShowTimestamp: Boolean,
    private val onSendStateRendered: (SendStatus) -> Unit,
) : (x0.h_2, Composer, Int) -> Unit {
  /**
   * Each call rebuilds the content object from the stored fields, so nothing changes between calls
   * unless a new instance is made.
   */
  override fun invoke(scope: x0.h_2, composer: Composer, changed: Int) {
    // Skips only if changed masked with 0x51 is exactly 16 and the composer can skip. For example,
    // changed = 0x12 gives 0x10 and may skip, while 0x11 gives 0x11 and always re-emits.
    if ((changed and 0x51) == 16 && composer.skipping) {
      // Keeps what this group emitted last time, without calling InnerMessageLayout or building a
      // new content object.
      composer.skipToGroupEnd()
    } else {
      // The flags move dirty bits 7..9 into bits 1..3 and always set 0xc00. For example, dirty =
      // 0x80 gives 0xc02.
      InnerMessageLayout(messageLayoutType, null, false,
          composableLambda(composer, -322354150, true,
              InnerMessageLayoutContent(shouldShowSendStatus, messageSendState, isOutgoing, messageClusterType, bubbleBackgroundType, dirty, replyState, item, dirty1, messageText, context, state, shouldShowTimestamp, onSendStateRendered)),
          composer, dirty shr 6 and 0xe or 0xc00, 6)
    }
  }
}
