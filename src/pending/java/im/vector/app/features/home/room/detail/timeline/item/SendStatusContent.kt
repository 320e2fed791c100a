package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUIKt
import k1.c_2
import k1.d_2
import s0.b
import sendstate.MessageSendState

/**
 * Draws the send status for the state captured at construction; the changed argument is never
 * read.
 */
internal class SendStatusContent(
    private val messageSendState: MessageSendState,
    private val dirty: Int,
) : (b, d_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: b, composer: d_2, changed: Int) {
        val modifier = vl.a_2.U0(u1.d_2.a_2.H, 7f, 0f, 0f, 0f, 14)
        composer.s(733328855)
        val boxMeasurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
        composer.s(-1323940314)
        val density = composer.B(CompositionLocalsKt.e) as f3.b
        val layoutDirection = composer.B(CompositionLocalsKt.k) as LayoutDirection
        val viewConfiguration = composer.B(CompositionLocalsKt.o) as m1_2
        val nodeFactory = ComposeUiNode.Companion.b
        val content = androidx.compose.ui.layout.a_2.a(modifier)
        // If composer.i() is not a c_2, a3.b.H0() runs and a NullPointerException stops rendering
        // before any node is set up.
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
        unnamed.LayoutEndOutline.endContent(composer)
    }
}
