package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.unit.LayoutDirection

import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus

import com.fenlavel.features.room.conversation.timeline.messageBubble

import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState

import k1.f1

import org.gallarel.android.sdk.api.session.room.send.SendState

import unnamed.LayoutNodeHelper
import unnamed.SystemBarsHelper

/**
 * Content for one message: a column holding a row with the bubble and a failure-only send status,
 * and a second failure-only block below that row.
 */
internal class InnerMessageLayoutContent(
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: SendStatus,
    private val isOutgoing: Boolean,
    private val messageClusterType: GroupType,
    private val bubbleBackgroundType: BubbleStyle,
    private val dirty: Int,
    private val replyState: f1<PreviewReplyUiState>,
    private val item: MessageTextItem,
    private val dirty1: Int,
    private val messageText: SpannableStringBuilder,
    private val context: Context,
    private val state: SendState,
    private val shouldShowTimestamp: Boolean,
    private val onSendStateRendered: (SendStatus) -> Unit,
) : (x0.d_2, k1.d_2, Int) -> Unit {
  override fun invoke(scope: x0.d_2, composer: k1.d_2, changed: Int) {
    // The body is bypassed only when changed masked with 0x51 equals exactly 16 (e.g. changed =
    // 0x10) and composer.h() returns true. Bit 0x01 or 0x40 being set forces the full body.
    if ((changed and 0x51) == 16 && composer.h()) {
      composer.A()
    } else {
      // The column alignment depends on whether a send status other than "sending" is shown
      val horizontalAlignment: u1.b.a_2 = if (shouldShowSendStatus && messageSendState !is SendStatus.Sending)
        u1.a_2.a_3.o else u1.a_2.a_3.m
      composer.s(-483455358)
      val modifier = u1.d_2.a_2.H
      val columnMeasurePolicy: n2.v_2 = ColumnKt.a(x0.b.c, horizontalAlignment, composer)
      composer.s(-1323940314)
      val localDensity = CompositionLocalsKt.e
      val density = composer.B(localDensity) as f3.b
      val localLayoutDirection = CompositionLocalsKt.k
      val layoutDirection = composer.B(localLayoutDirection) as LayoutDirection
      val localViewConfiguration = CompositionLocalsKt.o
      val viewConfiguration = composer.B(localViewConfiguration) as m1_2
      val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Companion.b
      val columnContent = androidx.compose.ui.layout.a_2.a(modifier)
      if (composer.i() !is k1.c_2) {
        a3.b.H0()
      }
      composer.y()
      if (composer.d()) {
        composer.o(nodeFactory)
      } else {
        composer.l()
      }
      composer.z()
      val setMeasurePolicy: (ComposeUiNode, n2.v_2) -> Unit = ComposeUiNode.Companion.e
      vl.a_2.d1(composer, columnMeasurePolicy, setMeasurePolicy)
      val setDensity: (ComposeUiNode, f3.b) -> Unit = ComposeUiNode.Companion.d
      vl.a_2.d1(composer, density, setDensity)
      val setLayoutDirection: (ComposeUiNode, LayoutDirection) -> Unit = ComposeUiNode.Companion.f
      vl.a_2.d1(composer, layoutDirection, setLayoutDirection)
      val setViewConfiguration: (ComposeUiNode, m1_2) -> Unit = ComposeUiNode.Companion.g
      LayoutNodeHelper.invokeContent(0, columnContent,
          LayoutNodeHelper.updateViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer),
          composer, 2058660585, -1163856341)
      // The row below reuses the column's modifier, nodeFactory and setter lambdas, so both nodes
      // are set up the same way.
      val columnScope = x0.i.a
      val verticalAlignment = u1.a_2.a_3.l
      composer.s(693286680)
      val rowMeasurePolicy: n2.v_2 = RowKt.a(x0.b.a, verticalAlignment, composer)
      composer.s(-1323940314)
      val rowDensity = composer.B(localDensity) as f3.b
      val rowLayoutDirection = composer.B(localLayoutDirection) as LayoutDirection
      val rowViewConfiguration = composer.B(localViewConfiguration) as m1_2
      val rowContent = androidx.compose.ui.layout.a_2.a(modifier)
      if (composer.i() !is k1.c_2) {
        a3.b.H0()
      }
      composer.y()
      if (composer.d()) {
        composer.o(nodeFactory)
      } else {
        composer.l()
      }
      LayoutNodeHelper.invokeContent(0, rowContent,
          android.support.v4.media.a_2.l(composer, composer, rowMeasurePolicy, setMeasurePolicy, composer, rowDensity,
              setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
              setViewConfiguration, composer),
          composer, 2058660585, -678309503)
      val rowScope = x0.z_2.a
      val bubbleContent = vl.a_2.X(composer, -1913123309,
          InnerContentLambda(replyState, item, dirty1, messageText, context, state, isOutgoing, shouldShowTimestamp, shouldShowSendStatus, messageSendState, dirty, onSendStateRendered))
      // Bits 10..15 of dirty move to bits 4..9, bits 16..18 move to bits 1..3, and 0x6000 is
      // always set. For example, dirty = 0x20000 leaves 4 in the low bits.
      val shiftedDirty = dirty shr 6
      messageBubble(isOutgoing, messageClusterType, bubbleBackgroundType, null, bubbleContent,
          composer, (dirty shr 15 and 0xe) or 0x6000 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 8)
      // Both visibility blocks share one condition, so the enter and exit content show and hide
      // together.
      AnimatedVisibilityKt.c(rowScope, shouldShowSendStatus && messageSendState is SendStatus.Failure, null, null, null, null,
          vl.a_2.X(composer, 1634761896, SendStatusEnterContent(messageSendState, dirty)), composer, 1572870, 30)
      // This closes the row. The next block must come after it so it lands in the column under the
      // row, not beside the bubble.
      SystemBarsHelper.endLayout(composer)
      AnimatedVisibilityKt.b(columnScope, shouldShowSendStatus && messageSendState is SendStatus.Failure, null, null, null, null,
          vl.a_2.X(composer, 1106883212, SendStatusExitContent(messageSendState, dirty)), composer, 1572870, 30)
      // Closes the column opened above.
      SystemBarsHelper.endLayout(composer)
    }
  }
}
