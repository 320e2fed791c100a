/*
 * Builds a message's inner layout as a column. Its first child is a bottom-aligned row holding the
 * message bubble and an animated send-status element, and a second animated send-status element
 * follows under the row. Both animated parts appear only when shouldShowSendStatus is true and
 * messageSendState is a Failure, so they show and hide together. Column and row are set up the
 * same way: open groups, create or reuse the node, set its measure policy, density, layout
 * direction and view configuration, emit the children, then close the groups in reverse order.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.SkippableUpdater
import android.content.Context
import android.text.SpannableStringBuilder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection

import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus

import com.fenlavel.features.room.conversation.timeline.messageBubble

import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState

import androidx.compose.runtime.State

import org.gallarel.android.sdk.api.session.room.send.SendState

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Every value is fixed at construction. dirty1 goes only to InnerContentLambda, while dirty also
 * feeds the bubble flags and both send-status contents.
 */
internal class InnerMessageLayoutContent(
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: SendStatus,
    private val isOutgoing: Boolean,
    private val messageClusterType: GroupType,
    private val bubbleBackgroundType: BubbleStyle,
    private val dirty: Int,
    private val replyState: State<PreviewReplyUiState>,
    private val item: MessageTextItem,
    private val dirty1: Int,
    private val messageText: SpannableStringBuilder,
    private val context: Context,
    private val state: SendState,
    private val shouldShowTimestamp: Boolean,
    private val onSendStateRendered: (SendStatus) -> Unit,
) : (BoxScope, Composer, Int) -> Unit {
  override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
    // The body is bypassed only when changed masked with 0x51 equals exactly 16 (e.g. changed =
    // 0x10) and composer.skipping returns true. Bit 0x01 or 0x40 being set forces the full body.
    if ((changed and 0x51) == 16 && composer.skipping) {
      // Skipping keeps what an earlier run emitted for this group.
      composer.skipToGroupEnd()
    } else {
      // The column alignment depends on whether a send status other than "sending" is shown
      val horizontalAlignment: Alignment.Horizontal = if (shouldShowSendStatus && messageSendState !is SendStatus.Sending)
        Alignment.End else Alignment.Start
      // Each group start from here on is matched by an end at the bottom in reverse order, so
      // adding or removing one means moving its partner too.
      composer.startReplaceableGroup(-483455358)
      val modifier = Modifier
      val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
      composer.startReplaceableGroup(-1323940314)
      val localDensity = LocalDensity
      // These values come from composition locals, so the node is laid out with the surrounding
      // density, direction and view configuration.
      val density = composer.consume(localDensity) as Density
      val localLayoutDirection = LocalLayoutDirection
      val layoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
      val localViewConfiguration = LocalViewConfiguration
      val viewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
      val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
      val columnContent = materializerOf(modifier)
      // Node creation below needs the composer's applier to be an Applier; otherwise
      // invalidApplier is called first.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // On first composition a new layout node is created; on later runs the existing node at this
      // position is used again.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      // Reuse is off while properties are written. Updater.set writes a value only on insertion or
      // when it differs from the stored one.
      composer.disableReusing()
      val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
      val setDensity: (ComposeUiNode, Density) -> Unit = ComposeUiNode.SetDensity
      Updater<ComposeUiNode>(composer).set(density, setDensity)
      val setLayoutDirection: (ComposeUiNode, LayoutDirection) -> Unit = ComposeUiNode.SetLayoutDirection
      Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
      val setViewConfiguration: (ComposeUiNode, ViewConfiguration) -> Unit = ComposeUiNode.SetViewConfiguration
      Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
      composer.enableReusing()
      columnContent(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      composer.startReplaceableGroup(-1163856341)
      val columnScope = ColumnScopeInstance
      val verticalAlignment = Alignment.Bottom
      composer.startReplaceableGroup(693286680)
      // Row children start at the leading edge and share a bottom alignment.
      val rowMeasurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 0)
      composer.startReplaceableGroup(-1323940314)
      val rowDensity = composer.consume(localDensity) as Density
      val rowLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
      val rowViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
      val rowContent = materializerOf(modifier)
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      composer.disableReusing()
      Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(rowDensity, setDensity)
      Updater<ComposeUiNode>(composer).set(rowLayoutDirection, setLayoutDirection)
      Updater<ComposeUiNode>(composer).set(rowViewConfiguration, setViewConfiguration)
      composer.enableReusing()
      rowContent(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      composer.startReplaceableGroup(-678309503)
      val rowScope = RowScopeInstance
      // Wraps InnerContentLambda, which carries every value the bubble body needs, as a tracked
      // composable lambda passed to messageBubble.
      val bubbleContent = composableLambda(composer, -1913123309, true,
          InnerContentLambda(replyState, item, dirty1, messageText, context, state, isOutgoing, shouldShowTimestamp, shouldShowSendStatus, messageSendState, dirty, onSendStateRendered))
      // Example for the flags below: dirty = 0x3C00 gives 0 from the shr 15 part and shiftedDirty
      // = 0xF0. Its 0x70 and 0x380 masks give 0x70 and 0x80, so messageBubble gets 0x60F0. 0x6000
      // is always set.
      val shiftedDirty = dirty shr 6
      messageBubble(isOutgoing, messageClusterType, bubbleBackgroundType, null, bubbleContent,
          composer, (dirty shr 15 and 0xe) or 0x6000 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 8)
      // Placed beside the bubble inside the row, with the same visibility condition as the
      // column-level element below.
      rowScope.AnimatedVisibility(shouldShowSendStatus && messageSendState is SendStatus.Failure, null, null, null, null,
          composableLambda(composer, 1634761896, true, SendStatusEnterContent(messageSendState, dirty)), composer, 1572870, 30)
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // Ends the row node; the two group ends after it close the row's outer groups, so the next
      // AnimatedVisibility sits in the column below the row.
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // Column-level send-status element, placed after the row, with SendStatusExitContent as its
      // body.
      columnScope.AnimatedVisibility(shouldShowSendStatus && messageSendState is SendStatus.Failure, null, null, null, null,
          composableLambda(composer, 1106883212, true, SendStatusExitContent(messageSendState, dirty)), composer, 1572870, 30)
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // Ends the column node; the last two ends close the column's two outermost groups.
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
    }
  }
}
