/*
 * Draws the send status inside a padded Box and serves as AnimatedVisibility content. It opens the
 * Box's groups, creates or reuses the layout node, writes the measure policy, density, layout
 * direction and view configuration, applies the padding modifier, calls SendMessageStatusUi, and
 * then closes the node and groups in reverse order. MediaMessageItemBubbleContent builds it with
 * the current sendMessageState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.invalidApplier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Applier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import app.chat.bubble.SendStatus

/**
 * Holds only the send status and rebuilds the same padded Box each time it is invoked; unlike the
 * bubble lambdas, it has no skip test of its own.
 */
@OptIn(InternalComposeApi::class)
internal class MediaMessageItemStatusContent(private val sendMessageState: SendStatus) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // start = 4.dp follows layout direction, so the gap sits between the bubble and the status
        // on either side; top and bottom get 2.dp and the end gets none.
        val modifier = Modifier.padding(start = 4.dp, top = 2.dp, bottom = 2.dp)

        // Padded Box holding the send status
        composer.startReplaceableGroup(733328855)
        // TopStart with propagateMinConstraints false places the status at the padded Box's top
        // start corner without forcing it to a minimum size.
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val constructor = ComposeUiNode.Constructor
        val boxContent = materializerOf(modifier)
        // Any composer.applier that is not an Applier throws here before any node setup.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is made only on first insertion; later recompositions reuse the node already
        // in this slot.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // Each set writes only when inserting or when the value differs from the stored one.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        boxContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // SendMessageStatusUi gets the status, 0.0f and MediaMessageItemStatusClick, so taps on
        // the status reach a callback that does nothing with them.
        SendMessageStatusUi(
            sendMessageState,
            MediaMessageItemStatusClick,
            0.0f,
            composer,
            48,
            4,
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Closes the Box node between its inner and outer groups, mirroring the opening order.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
