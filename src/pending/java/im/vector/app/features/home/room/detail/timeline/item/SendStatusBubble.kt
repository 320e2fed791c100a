package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import sendstate.MessageSendState

/**
 * Content shown in ImageVideoBubbleContent only while the send status is visible and the send
 * failed.
 */
internal class SendStatusBubble(private val messageSendState: MessageSendState, private val dirty: Int) :
    (s0.b, k1.d_2, Int) -> Unit {

    override operator fun invoke(scope: s0.b, composer: k1.d_2, changed: Int) {
        val modifier = vl.a_2.U0(u1.d_2.a_2.H, 7f, 0f, 0f, 0f, 14)
        composer.s(733328855)
        val measurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
        composer.s(-1323940314)
        val density = composer.B(CompositionLocalsKt.e)
        val layoutDirection = composer.B(CompositionLocalsKt.k)
        val viewConfiguration = composer.B(CompositionLocalsKt.o)
        val constructor = ComposeUiNode.Companion.b
        val materializer = androidx.compose.ui.layout.a_2.a(modifier)
        // The layout node can only be emitted through the UI applier
        if (composer.i() !is k1.c_2) {
            a3.b.H0()
        }
        composer.y()
        if (composer.d()) {
            // constructor is used only on this branch.
            composer.o(constructor)
        } else {
            composer.l()
        }
        composer.z()
        vl.a_2.d1(composer, measurePolicy, ComposeUiNode.Companion.e)
        vl.a_2.d1(composer, density, ComposeUiNode.Companion.d)
        vl.a_2.d1(composer, layoutDirection, ComposeUiNode.Companion.f)
        unnamed.b.t(
            0,
            materializer,
            unnamed.b.s(composer, viewConfiguration, ComposeUiNode.Companion.g, composer),
            composer,
            2058660585,
            -2137368960)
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
        unnamed.c_2.m(composer)
    }
}
