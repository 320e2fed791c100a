/*
 * Builds a row layout node by driving the composer directly. It computes a row measure policy with
 * start arrangement and top alignment, reads density, layout direction and view configuration from
 * composition locals, creates or reuses the node and writes those values into it. Inside the row
 * it collects the upload tracker state, wraps the media and long-click callbacks, and calls the
 * item's ImageVideoMessageContent. An animated send status bubble follows, shown only for a failed
 * send when status display is on. Each group and node that is opened is closed in reverse order
 * before returning.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import im.vector.app.core.utils.DimensionConverter
import media.MediaSize
import sendstate.MessageSendState
import upload.UploadTracker
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * Holds everything the row needs. dirty and dirty1 carry the caller's change flags and are
 * repacked for each child call below.
 */
internal class ImageVideoBubbleContent(
    private val item: MessageImageVideoItem,
    private val isOutgoing: Boolean,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val uploadTrackerState: qy.d_2<UploadTracker.UploadTrackerState>,
    private val mediaFileFetchState: MutableState<MediaFetchState>,
    private val blurHashState: MutableState<BlurHashState>,
    private val size: MediaSize,
    private val dimensionConverter: DimensionConverter,
    private val onContentLongClicked: () -> Unit,
    private val dirty1: Int,
    private val onSendStateRendered: (MessageSendState) -> Unit,
    private val dirty: Int,
    private val onMediaClick: () -> Unit
) : (BoxScope, Composer, Int) -> Unit {

    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping leaves the previously emitted row and all of its children untouched.
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            // The layout node can only be emitted through the UI applier
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the node already in
            // this slot is used.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reuse is switched off while the node's properties are written and switched back on
            // right after.
            composer.disableReusing()
            // Each Updater.set writes its value into the node when the node is new or when the
            // value differs from the last one stored.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Applies the modifier to the node; this is the bare Modifier, so no modifier elements
            // are added.
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScope = RowScopeInstance
            // Until the tracker emits its first value, the collected state reads Idle.
            val uploadState = collectAsState(
                uploadTrackerState,
                UploadTracker.UploadTrackerState.Idle,
                null,
                composer,
                72,
                2)
            // Built afresh on every recomposition, unlike the remembered long-click handler, and
            // checks the sticker flag only when clicked.
            val mediaClick = MediaClick(item, onMediaClick)
            // Long click handler is remembered until onContentLongClicked changes
            composer.startReplaceableGroup(1157296644)
            val longClickChanged = composer.changed(onContentLongClicked)
            var longClick = composer.rememberedValue()
            // Also builds the handler when the stored slot holds the Composer.Empty marker.
            if (longClickChanged || longClick == Composer.Empty) {
                longClick = ContentLongClick(onContentLongClicked)
                composer.updateRememberedValue(longClick)
            }
            composer.endReplaceableGroup()
            // The first flags word moves slices of dirty into new positions and sets 0x8000000;
            // for example dirty = 0x1c00 keeps only its 0x1c00 bits, giving 0x8001c00. The second
            // shifts dirty1 down fifteen bits, masks it with 0x70 and adds 0x200.
            item.ImageVideoMessageContent(
                isOutgoing,
                shouldShowTimestamp,
                shouldShowSendStatus,
                messageSendState,
                uploadState,
                mediaFileFetchState,
                blurHashState,
                size,
                dimensionConverter,
                mediaClick,
                longClick as () -> Unit,
                onSendStateRendered,
                composer,
                0x8000000 or (dirty shr 27 and 0xe) or (dirty shr 21 and 0x70) or (dirty shr 15 and 0x380) or
                    (dirty and 0x1c00) or (0x70000 and dirty) or (0x380000 and dirty) or
                    (0x1c00000 and (dirty shl 15)),
                (dirty1 shr 15 and 0x70) or 0x200)
            // Visible only when status display is on and the state is Failed, so a send that is
            // still in progress keeps it hidden. The bubble is wrapped in a keyed, tracked
            // composable lambda.
            rowScope.AnimatedVisibility(
                shouldShowSendStatus && messageSendState is MessageSendState.Failed,
                null,
                null,
                null,
                null,
                composableLambda(composer, -1988544042, true, SendStatusBubble(messageSendState, dirty)),
                composer,
                1572870,
                30)
            // Closing mirrors the openings: first the two inner groups, then the node, then the
            // two outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
