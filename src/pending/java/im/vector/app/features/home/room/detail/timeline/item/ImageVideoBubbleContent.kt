package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import dimension.DimensionConverter
import media.MediaSize
import sendstate.MessageSendState
import upload.UploadTracker

/**
 * Row with the image or video content and, beside it, an animated failed-send status.
 */
internal class ImageVideoBubbleContent(
    private val item: MessageImageVideoItem,
    private val isOutgoing: Boolean,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val uploadTrackerState: qy.d_2<UploadTracker.UploadTrackerState>,
    private val mediaFileFetchState: k1.g0_2<MediaFetchState>,
    private val blurHashState: k1.g0_2<BlurHashState>,
    private val size: MediaSize,
    private val dimensionConverter: DimensionConverter,
    private val onContentLongClicked: () -> Unit,
    private val dirty1: Int,
    private val onSendStateRendered: (MessageSendState) -> Unit,
    private val dirty: Int,
    private val onMediaClick: () -> Unit
) : (x0.d_2, k1.d_2, Int) -> Unit {

    override operator fun invoke(scope: x0.d_2, composer: k1.d_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.A()
        } else {
            composer.s(693286680)
            val modifier = u1.d_2.a_2.H
            val measurePolicy = RowKt.a(x0.b.a, u1.a_2.a_3.j, composer)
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
                -678309503)
            val rowScope = x0.z_2.a
            // Idle is passed as the initial upload state.
            val uploadState = androidx.compose.runtime.c_2.a(
                uploadTrackerState,
                UploadTracker.UploadTrackerState.Idle,
                null,
                composer,
                72,
                2)
            // Built fresh on every pass, unlike the stored long-click handler below.
            val mediaClick = MediaClick(item, onMediaClick)
            // Long click handler is remembered until onContentLongClicked changes
            composer.s(1157296644)
            val longClickChanged = composer.G(onContentLongClicked)
            var longClick = composer.t()
            // Also builds the handler when the stored slot holds the k1.d_2.a_2.a marker.
            if (longClickChanged || longClick == k1.d_2.a_2.a) {
                longClick = ContentLongClick(onContentLongClicked)
                composer.m(longClick)
            }
            composer.F()
            // longClick comes back from the composer untyped, hence the cast. The first flags word
            // repacks dirty: bits 28-30 go to bits 1-3, bits 25-27 to 4-6, bits 22-24 to 7-9, and
            // bits 7-9 to 22-24, while bits 10-12 and 16-21 stay put. Then 0x8000000 is set. For
            // example, dirty 0x80 gives 0x8400000. The second word moves bits 19-21 of dirty1 to
            // bits 4-6 and sets 0x200.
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
            // Visible only when the send status is shown and the state is Failed. The bubble gets
            // the same dirty value, so its flags come from the same bits.
            AnimatedVisibilityKt.c(
                rowScope,
                shouldShowSendStatus && messageSendState is MessageSendState.Failed,
                null,
                null,
                null,
                null,
                vl.a_2.X(composer, -1988544042, SendStatusBubble(messageSendState, dirty)),
                composer,
                1572870,
                30)
            unnamed.c_2.m(composer)
        }
    }
}
