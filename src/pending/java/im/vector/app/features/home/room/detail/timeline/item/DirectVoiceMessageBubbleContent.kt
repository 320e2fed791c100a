/*
 * Composes a voice message bubble's body: the item's VoiceMessage player, then a row at the
 * bubble's bottom end with an optional timestamp box and an animated send-status box. Two
 * remembered wrappers, DirectVoiceMessageBubbleState and DirectVoiceCompanion, give VoiceMessage
 * stable functions that read the playback State and forward the click. Each layout node is emitted
 * by hand: it is created or reused, given a measure policy and composition locals, and then has
 * its modifier applied, with group starts closed in reverse order. DirectVoiceButtonKt supplies
 * the send-status content, and the dirty words are bit-shifted into changed flags for Timestamp
 * and SendMessageStatusUI.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import com.fenlavel.features.room.conversation.timeline.TimestampKt
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import sendstate.MessageSendState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScopeInstance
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
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

internal class DirectVoiceMessageBubbleContent(
    private val item: MessageVoiceItem,
    private val audioTrackState: State<out AudioMessagePlaybackTracker.Listener.State>,
    private val dirty: Int,
    private val onPlaybackControlButtonClicked: () -> Unit,
    private val dirty1: Int,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val isOutgoing: Boolean,
    private val onSendStateRendered: (MessageSendState) -> Unit,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Unless the pass is skipped, this emits the VoiceMessage player first and then the row; the
     * row is emitted on every such pass, even when it holds neither timestamp nor status.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(messageBubble: BoxScope, composer: Composer, changed: Int) {
        // When bits 1-3 of changed are clear, 4 is set if composer.changed(messageBubble) is true and 2
        // otherwise; e.g. changed 0 with G false gives 2. The skip test below then masks with 0x5b
        // and compares to 18.
        val changedFlags = if ((changed and 0xe) == 0) changed or (if (composer.changed(messageBubble)) 4 else 2) else changed
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changedFlags and 0x5b) == 18 && composer.skipping) {
            // A skip needs bits 1 and 4 set and bits 0, 3 and 6 clear after masking: changed 16
            // with an unchanged messageBubble gives 16 or 2 = 18, which passes, while changed 0
            // gives 2 and recomposes.
            composer.skipToGroupEnd()
        } else {
            // Each remembered value sits in its own replaceable group, and changed is read before
            // rememberedValue, so the same slots are visited in the same order on every pass.
            composer.startReplaceableGroup(1157296644)
            val audioTrackStateChanged = composer.changed(audioTrackState)
            var audioTrackStateProvider = composer.rememberedValue()
            // A new provider is built only when composer.G reports a changed audioTrackState or
            // composer.rememberedValue() returns the Composer.Empty sentinel. Otherwise the earlier instance is
            // reused.
            if (audioTrackStateChanged || audioTrackStateProvider == Composer.Empty) {
                // The wrapper reads audioTrackState.value only when VoiceMessage calls it, so the
                // State itself is remembered rather than a snapshot of its value.
                audioTrackStateProvider = DirectVoiceMessageBubbleState(audioTrackState)
                composer.updateRememberedValue(audioTrackStateProvider)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1157296644)
            val playbackClickChanged = composer.changed(onPlaybackControlButtonClicked)
            var playbackClick = composer.rememberedValue()
            if (playbackClickChanged || playbackClick == Composer.Empty) {
                // Remembering the forwarding wrapper keeps one instance across recompositions
                // while onPlaybackControlButtonClicked compares equal, so VoiceMessage gets a
                // stable click argument.
                playbackClick = DirectVoiceCompanion(onPlaybackControlButtonClicked)
                composer.updateRememberedValue(playbackClick)
            }
            composer.endReplaceableGroup()
            // The casts are unchecked, hence the suppression. Each value is either the one built
            // above or what composer.rememberedValue() returned.
            item.VoiceMessage(
                audioTrackStateProvider as () -> AudioMessagePlaybackTracker.Listener.State,
                playbackClick as () -> Unit,
                composer,
                512,
            )
            val modifier = Modifier
            // The padded modifier and Alignment.BottomEnd are passed to messageBubble.f, and the
            // row node below is materialized from its result.
            val rowModifier = messageBubble.f(modifier.padding(end = 8.dp, bottom = 3.dp), Alignment.BottomEnd)
            // This opens the row's outer group; it and the groups and node opened after it are
            // closed in reverse order at the end of this branch.
            composer.startReplaceableGroup(693286680)
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val localDensity = LocalDensity
            // These composition locals are read here and written into the new node by the Updater
            // calls, so the row measures with the surrounding density, direction and view
            // configuration.
            val density = composer.consume(localDensity) as Density
            val localLayoutDirection = LocalLayoutDirection
            val layoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = LocalViewConfiguration
            val viewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val nodeFactory = ComposeUiNode.Constructor
            // materializerOf returns a function that applies the modifier to the node; it is
            // called only after the node exists and its properties are set.
            val rowContent = materializerOf(rowModifier)
            // Same guard as below. A composer.applier that is not an Applier ends rendering with a
            // NullPointerException.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On the first composition a node is built from ComposeUiNode.Constructor; on later
            // passes the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set runs the setter when the node is new or the value differs from the one
            // last set, so unchanged values cause no node update.
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.SetDensity
            Updater<ComposeUiNode>(composer).set(density, setDensity)
            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
            Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
            Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
            composer.enableReusing()
            rowContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            // RowScopeInstance is the receiver for the AnimatedVisibility below, which places the
            // send status as a row child after the timestamp box.
            val rowScope = RowScopeInstance
            // This group wraps the optional timestamp, so the group structure stays the same
            // whether or not the branch runs; it closes right after the if.
            composer.startReplaceableGroup(-1925625585)
            if (shouldShowTimestamp) {
                composer.startReplaceableGroup(733328855)
                // The timestamp box aligns its child to the top start and does not pass minimum
                // constraints on.
                val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val boxDensity = composer.consume(localDensity) as Density
                val boxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val boxViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
                val boxContent = materializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxDensity, setDensity)
                Updater<ComposeUiNode>(composer).set(boxLayoutDirection, setLayoutDirection)
                Updater<ComposeUiNode>(composer).set(boxViewConfiguration, setViewConfiguration)
                composer.enableReusing()
                boxContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // With a null time the box is still emitted but holds no Timestamp.
                val time = item.attributes.informationData.time?.toString()
                if (time != null) {
                    // (dirty shr 9) and 0x70 moves bits 13 to 15 of dirty into bits 4 to 6; e.g.
                    // dirty 0x2000 gives 0x10.
                    TimestampKt.Timestamp(time, isOutgoing, 0f, 0L, composer, (dirty shr 9) and 0x70, 12)
                }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            // The send status is not shown for failed and empty states
            val showSendStatus = shouldShowSendStatus &&
                (messageSendState !is MessageSendState.Failed && messageSendState !is MessageSendState.None)
            // AnimatedVisibility is composed whether showSendStatus is true or false; e.g.
            // shouldShowSendStatus true with a state other than Failed or None shows the status.
            // Its content is a composableLambda around DirectVoiceButtonKt carrying the state, the
            // render callback and both dirty words.
            rowScope.AnimatedVisibility(
                showSendStatus,
                null,
                null,
                null,
                null,
                composableLambda(composer, -1604146490, true, DirectVoiceButtonKt(messageSendState, onSendStateRendered, dirty, dirty1)),
                composer,
                1572870,
                30,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

/**
 * A remembered provider that returns the current value of audioTrackState each time it is invoked,
 * so the read happens at call time.
 */
internal class DirectVoiceMessageBubbleState(
    private val audioTrackState: State<out AudioMessagePlaybackTracker.Listener.State>,
) : () -> AudioMessagePlaybackTracker.Listener.State {
    override fun invoke(): AudioMessagePlaybackTracker.Listener.State = audioTrackState.value
}

/**
 * Forwards to onPlaybackControlButtonClicked; the bubble remembers it so the player receives a
 * stable click function.
 */
internal class DirectVoiceCompanion(private val onPlaybackControlButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPlaybackControlButtonClicked()
    }
}

/**
 * The content of the send-status AnimatedVisibility: a box padded 4 dp at the start that holds
 * SendMessageStatusUI, built by hand with the same node steps as the row.
 */
internal class DirectVoiceButtonKt(
    private val messageSendState: MessageSendState,
    private val onSendStateRendered: (MessageSendState) -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier.padding(start = 4.dp)
        composer.startReplaceableGroup(733328855)
        val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val nodeFactory = ComposeUiNode.Constructor
        val content = materializerOf(modifier)
        // A composer.applier that is not an Applier ends rendering with a NullPointerException before the
        // node is set up.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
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
        // The padding modifier is applied only after the node exists and its properties are set.
        content(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The changed word combines (dirty shr 21) and 0xe, which moves bits 22 to 24 of dirty
        // into bits 1 to 3, with bits 4 to 6 of dirty1; e.g. dirty 1 shl 22 and dirty1 0x20 give
        // 0x2 or 0x20 = 0x22.
        SendMessageStatusUIKt.SendMessageStatusUI(
            messageSendState,
            onSendStateRendered,
            0f,
            composer,
            ((dirty shr 21) and 0xe) or (dirty1 and 0x70),
            4,
        )
        // These calls close, in reverse order, the two content groups, the box node and the two
        // groups opened before it.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
