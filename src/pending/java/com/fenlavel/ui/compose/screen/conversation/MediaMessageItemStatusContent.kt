package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.unit.LayoutDirection
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import app.chat.bubble.SendStatus

/**
 * Draws the given send status inside a padded Box. Clicks on the status do nothing, because the
 * callback is MediaMessageItemStatusClick.
 */
internal class MediaMessageItemStatusContent(private val sendMessageState: SendStatus) :
    (s0.b, k1.d_2, Int) -> Unit {
    override operator fun invoke(
        animatedVisibilityScope: s0.b,
        composer: k1.d_2,
        changed: Int,
    ) {
        // Unlike MediaMessageItemBubbleContent, this invoke never tests changed, so the body runs
        // on every call.
        ComposerKt.a
        val modifier = vl.a_2.U0(u1.d_2.a_2.H, 4f, 2f, 0.0f, 2f, 4)

        // Padded Box holding the send status
        composer.s(733328855)
        val measurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
        composer.s(-1323940314)
        val density = composer.B(CompositionLocalsKt.e) as f3.b
        val layoutDirection = composer.B(CompositionLocalsKt.k) as LayoutDirection
        val viewConfiguration = composer.B(CompositionLocalsKt.o) as m1_2
        val constructor = ComposeUiNode.Companion.b
        val boxContent = androidx.compose.ui.layout.a_2.a(modifier)
        // Any composer.i() that is not a k1.c_2 throws here before any node setup.
        if (composer.i() !is k1.c_2) {
            a3.b.H0()
            throw NullPointerException()
        }
        composer.y()
        if (composer.d()) {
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
            boxContent,
            unnamed.b.s(composer, viewConfiguration, ComposeUiNode.Companion.g, composer),
            composer,
            2058660585,
            -2137368960,
        )
        SendMessageStatusUi(
            sendMessageState,
            MediaMessageItemStatusClick,
            0.0f,
            composer,
            48,
            4,
        )
        // Closes the Box opened above, so SendMessageStatusUi must stay before this call.
        unnamed.c_2.m(composer)
    }
}
