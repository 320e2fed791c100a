package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import com.fenlavel.features.room.conversation.timeline.TimestampKt
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import k1.c_2
import k1.f1
import sendstate.MessageSendState
import x0.b
import x0.d_2
import x0.z_2

/**
 * Draws the voice message, then a row with an optional timestamp and an animated send status.
 * Every value except the composer arguments is fixed at construction.
 */
internal class DirectVoiceMessageBubbleContent(
    private val item: MessageVoiceItem,
    private val audioTrackState: f1<out AudioMessagePlaybackTracker.Listener.State>,
    private val dirty: Int,
    private val onPlaybackControlButtonClicked: () -> Unit,
    private val dirty1: Int,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val isOutgoing: Boolean,
    private val onSendStateRendered: (MessageSendState) -> Unit,
) : (d_2, k1.d_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(messageBubble: d_2, composer: k1.d_2, changed: Int) {
        // When bits 1-3 of changed are clear, 4 is set if composer.G(messageBubble) is true and 2
        // otherwise; e.g. changed 0 with G false gives 2. The skip test below then masks with 0x5b
        // and compares to 18.
        val changedFlags = if ((changed and 0xe) == 0) changed or (if (composer.G(messageBubble)) 4 else 2) else changed
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changedFlags and 0x5b) == 18 && composer.h()) {
            composer.A()
        } else {
            composer.s(1157296644)
            val audioTrackStateChanged = composer.G(audioTrackState)
            var audioTrackStateProvider = composer.t()
            // A new provider is built only when composer.G reports a changed audioTrackState or
            // composer.t() returns the k1.d_2.a_2.a sentinel. Otherwise the earlier instance is
            // reused.
            if (audioTrackStateChanged || audioTrackStateProvider == k1.d_2.a_2.a) {
                audioTrackStateProvider = DirectVoiceMessageBubbleState(audioTrackState)
                composer.m(audioTrackStateProvider)
            }
            composer.F()
            composer.s(1157296644)
            val playbackClickChanged = composer.G(onPlaybackControlButtonClicked)
            var playbackClick = composer.t()
            // Same rule for the click wrapper. A new wrapper is built only when the callback
            // changed or nothing was stored yet.
            if (playbackClickChanged || playbackClick == k1.d_2.a_2.a) {
                playbackClick = DirectVoiceCompanion(onPlaybackControlButtonClicked)
                composer.m(playbackClick)
            }
            composer.F()
            // The casts are unchecked, hence the suppression. Each value is either the one built
            // above or what composer.t() returned.
            item.VoiceMessage(
                audioTrackStateProvider as () -> AudioMessagePlaybackTracker.Listener.State,
                playbackClick as () -> Unit,
                composer,
                512,
            )
            val modifier = u1.d_2.a_2.H
            val rowModifier = messageBubble.f(vl.a_2.U0(modifier, 0f, 0f, 8f, 3f, 3), u1.a_2.a_3.i)
            composer.s(693286680)
            val rowMeasurePolicy = RowKt.a(b.a, u1.a_2.a_3.j, composer)
            composer.s(-1323940314)
            val localDensity = CompositionLocalsKt.e
            val density = composer.B(localDensity) as f3.b
            val localLayoutDirection = CompositionLocalsKt.k
            val layoutDirection = composer.B(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = CompositionLocalsKt.o
            val viewConfiguration = composer.B(localViewConfiguration) as m1_2
            val nodeFactory = ComposeUiNode.Companion.b
            val rowContent = androidx.compose.ui.layout.a_2.a(rowModifier)
            // Same guard as below. A composer.i() that is not a c_2 ends rendering with a
            // NullPointerException.
            if (composer.i() !is c_2<*>) {
                a3.b.H0()
                throw NullPointerException()
            }
            composer.y()
            if (composer.d()) {
                composer.o(nodeFactory)
            } else {
                composer.l()
            }
            composer.z()
            val setMeasurePolicy = ComposeUiNode.Companion.e
            vl.a_2.d1(composer, rowMeasurePolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.Companion.d
            vl.a_2.d1(composer, density, setDensity)
            val setLayoutDirection = ComposeUiNode.Companion.f
            vl.a_2.d1(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.Companion.g
            unnamed.LayoutContentOutline.startContent(
                0,
                rowContent,
                unnamed.LayoutContentOutline.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585,
                -678309503,
            )
            val rowScope = z_2.a
            composer.s(-1925625585)
            // The timestamp box exists only when shouldShowTimestamp is true; otherwise nothing is
            // added for it.
            if (shouldShowTimestamp) {
                composer.s(733328855)
                val boxMeasurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
                composer.s(-1323940314)
                val boxDensity = composer.B(localDensity) as f3.b
                val boxLayoutDirection = composer.B(localLayoutDirection) as LayoutDirection
                val boxViewConfiguration = composer.B(localViewConfiguration) as m1_2
                val boxContent = androidx.compose.ui.layout.a_2.a(modifier)
                if (composer.i() !is c_2<*>) {
                    a3.b.H0()
                    throw NullPointerException()
                }
                composer.y()
                if (composer.d()) {
                    composer.o(nodeFactory)
                } else {
                    composer.l()
                }
                unnamed.LayoutContentOutline.startContent(
                    0,
                    boxContent,
                    android.support.v4.media.a_2.l(
                        composer, composer, boxMeasurePolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                        composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                        setViewConfiguration, composer,
                    ),
                    composer,
                    2058660585,
                    -2137368960,
                )
                val time = item.attributes.informationData.time?.toString()
                // A null time still leaves the box in place, just with no Timestamp inside.
                if (time != null) {
                    // Bits 13-15 of dirty move to bits 4-6; e.g. dirty 0x2000 gives 0x10.
                    TimestampKt.Timestamp(time, isOutgoing, 0f, 0L, composer, (dirty shr 9) and 0x70, 12)
                }
                unnamed.LayoutEndOutline.endContent(composer)
            }
            composer.F()
            // The send status is not shown for failed and empty states
            val showSendStatus = shouldShowSendStatus &&
                (messageSendState !is MessageSendState.Failed && messageSendState !is MessageSendState.None)
            // showSendStatus drives the visibility. The content lambda is built on each pass
            // through this branch from the current state and both flag words.
            AnimatedVisibilityKt.c(
                rowScope,
                showSendStatus,
                null,
                null,
                null,
                null,
                vl.a_2.X(composer, -1604146490, DirectVoiceButtonKt(messageSendState, onSendStateRendered, dirty, dirty1)),
                composer,
                1572870,
                30,
            )
            unnamed.LayoutEndOutline.endContent(composer)
        }
    }
}

/**
 * Reads audioTrackState.value on every call, not once at construction, so each caller gets the
 * latest state.
 */
internal class DirectVoiceMessageBubbleState(
    private val audioTrackState: f1<out AudioMessagePlaybackTracker.Listener.State>,
) : () -> AudioMessagePlaybackTracker.Listener.State {
    override fun invoke(): AudioMessagePlaybackTracker.Listener.State = audioTrackState.value
}

/**
 * Forwards each click unchanged to the playback callback.
 */
internal class DirectVoiceCompanion(private val onPlaybackControlButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPlaybackControlButtonClicked()
    }
}

/**
 * Unlike SendStatusContent, this passes onSendStateRendered through, so rendered states reach the
 * caller.
 */
internal class DirectVoiceButtonKt(
    private val messageSendState: MessageSendState,
    private val onSendStateRendered: (MessageSendState) -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
) : (s0.b, k1.d_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: s0.b, composer: k1.d_2, changed: Int) {
        val modifier = vl.a_2.U0(u1.d_2.a_2.H, 4f, 0f, 0f, 0f, 14)
        composer.s(733328855)
        val boxMeasurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
        composer.s(-1323940314)
        val density = composer.B(CompositionLocalsKt.e) as f3.b
        val layoutDirection = composer.B(CompositionLocalsKt.k) as LayoutDirection
        val viewConfiguration = composer.B(CompositionLocalsKt.o) as m1_2
        val nodeFactory = ComposeUiNode.Companion.b
        val content = androidx.compose.ui.layout.a_2.a(modifier)
        // A composer.i() that is not a c_2 ends rendering with a NullPointerException before the
        // node is set up.
        if (composer.i() !is c_2<*>) {
            a3.b.H0()
            throw NullPointerException()
        }
        composer.y()
        if (composer.d()) {
            composer.o(nodeFactory)
        } else {
            composer.l()
        }
        composer.z()
        vl.a_2.d1(composer, boxMeasurePolicy, ComposeUiNode.Companion.e)
        vl.a_2.d1(composer, density, ComposeUiNode.Companion.d)
        vl.a_2.d1(composer, layoutDirection, ComposeUiNode.Companion.f)
        unnamed.LayoutContentOutline.startContent(
            0,
            content,
            unnamed.LayoutContentOutline.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.g, composer),
            composer,
            2058660585,
            -2137368960,
        )
        // Flags join bits 22-24 of dirty, moved to bits 1-3, with bits 4-6 of dirty1; e.g. dirty
        // 0x00400000 and dirty1 0x30 give 0x2 | 0x30 = 0x32.
        SendMessageStatusUIKt.SendMessageStatusUI(
            messageSendState,
            onSendStateRendered,
            0f,
            composer,
            ((dirty shr 21) and 0xe) or (dirty1 and 0x70),
            4,
        )
        unnamed.LayoutEndOutline.endContent(composer)
    }
}
