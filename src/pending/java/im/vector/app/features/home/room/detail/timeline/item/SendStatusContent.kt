/*
 * Builds a padded box that holds a send-status indicator and serves as content inside an
 * animated-visibility scope. The constructor captures the send state and a flag word. Invoke opens
 * nested replaceable groups and creates or reuses a layout node. It then sets the node's measure
 * policy, density, layout direction and view configuration, calls SendMessageStatusUI inside it,
 * and closes the groups in reverse order. Every start call must stay paired and nested with its
 * end call, or the group structure recorded by the composer no longer matches.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import androidx.compose.runtime.Applier
import androidx.compose.animation.AnimatedVisibilityScope
import sendstate.MessageSendState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.Alignment

/**
 * Draws the send status for the state captured at construction; the changed argument is never
 * read.
 */
internal class SendStatusContent(
    private val messageSendState: MessageSendState,
    private val dirty: Int,
) : (AnimatedVisibilityScope, d_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: d_2, changed: Int) {
        // Only start padding is applied; materializerOf turns this modifier into the box's content
        // lambda.
        val modifier = Modifier.padding(start = 7.dp)
        composer.startReplaceableGroup(733328855)
        // Children align to top start, and false means the box does not pass its minimum
        // constraints on to them.
        val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // The three locals are read before the node exists, so the updater calls below can apply
        // them to it.
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val nodeFactory = ComposeUiNode.Constructor
        val content = materializerOf(modifier)
        // If composer.applier is not an Applier, invalidApplier() runs and a NullPointerException stops rendering
        // before any node is set up.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A fresh node is created only while inserting; on recomposition the existing node is
        // reused through useNode.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        content(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // Rendered states go to SendStatusIgnore, so nothing is reported back. Flags move bits
        // 22-24 of dirty to bits 1-3 and add 0x1b0; e.g. dirty 0x00C00000 gives 0x6 | 0x1b0 =
        // 0x1b6.
        SendMessageStatusUIKt.SendMessageStatusUI(
            messageSendState,
            SendStatusIgnore,
            16f,
            composer,
            ((dirty shr 21) and 0xe) or 0x1b0,
            0,
        )
        // These close in mirror order: the two inner groups, the node, then the groups opened with
        // -1323940314 and 733328855.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
