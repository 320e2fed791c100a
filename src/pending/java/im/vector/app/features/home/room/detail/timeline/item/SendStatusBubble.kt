/*
 * Draws the failed-send status beside an image or video bubble: it emits one Box layout node,
 * padded 7dp at the start, whose only child is SendMessageStatusUi for the stored send state.
 * ImageVideoBubbleContent creates it with its own dirty value and passes it to AnimatedVisibility.
 * Every group and node opened in invoke must be closed in reverse order before it returns.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.ui.node.ComposeUiNode
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import sendstate.MessageSendState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.Alignment

/**
 * Content shown in ImageVideoBubbleContent only while the send status is visible and the send
 * failed.
 */
internal class SendStatusBubble(private val messageSendState: MessageSendState, private val dirty: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * Unlike ImageVideoBubbleContent, this never checks changed or composer.skipping, so it does
     * not skip; scope and changed go unused.
     */
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Start padding follows the layout direction, so the gap sits on the media side in both
        // left-to-right and right-to-left layouts.
        val modifier = Modifier.padding(start = 7.dp)
        composer.startReplaceableGroup(733328855)
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // These three composition locals are read on every pass and written into the node by the
        // Updater calls below.
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        // The layout node can only be emitted through the UI applier
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Paired with endNode; the node must be created or reused before its properties are set.
        composer.startReusableNode()
        if (composer.inserting) {
            // constructor is used only on this branch.
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        // Applies the padding modifier to the node just emitted.
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The shared no-op SendStatusRendered is passed, not the caller's onSendStateRendered. The
        // flags move bits 10-12 of dirty down to bits 1-3 (dirty 0x400 gives 0x2), then merge in
        // 0x1b0.
        SendMessageStatusUIKt.SendMessageStatusUi(
            messageSendState,
            SendStatusRendered,
            16,
            composer,
            (dirty shr 9 and 0xe) or 0x1b0,
            0)
        // Closes, innermost first, the groups opened before SendMessageStatusUi; endNode must come
        // between them and the two outer groups.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
