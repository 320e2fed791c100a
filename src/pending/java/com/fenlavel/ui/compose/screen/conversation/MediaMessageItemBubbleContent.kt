package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.unit.LayoutDirection
import coil.ImageLoader
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.date.DateFormatter
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

/**
 * Draws one media message: an InnerMessageLayout around a Column. The Column holds a Row (the
 * bubble, then a status beside it) and a second AnimatedVisibility below the Row. Both animated
 * parts depend on the same failure flag.
 */
internal class MediaMessageItemBubbleContent(
    private val messageLayoutType: ClusterStyle,
    private val dirty: Int,
    private val isOutgoing: Boolean,
    private val sendMessageState: SendStatus,
    private val messageClusterType: GroupType,
    private val attachment: Message.Attachment,
    private val messageId: String,
    private val imageLoader: ImageLoader,
    private val onLongClick: () -> Unit,
    private val dirty1: Int,
    private val onClick: (Message.Attachment) -> Unit,
    private val timestamp: Long?,
    private val dateFormatter: DateFormatter,
) : (x0.h_2, k1.d_2, Int) -> Unit {

    override operator fun invoke(
        bubbleLayoutScope: x0.h_2,
        composer: k1.d_2,
        changed: Int,
    ) {
        // 0x51 keeps bits 0, 4 and 6 of changed. The result is 16 only when bit 4 is set and bits
        // 0 and 6 are clear. Only then, and only if composer.h() is also true, does composer.A()
        // run in place of the whole body.
        if (changed and 0x51 == 16 && composer.h()) {
            composer.A()
        } else {
            ComposerKt.a
            // The last flag argument is ((dirty shr 3) and 0xe) or 0xc00, so bits 4-6 of dirty
            // become bits 1-3. For example, dirty = 0x20 gives 0x4 or 0xc00 = 0xc04.
            InnerMessageLayout(
                messageLayoutType,
                null,
                false,
                vl.a_2.X(
                    composer,
                    821041862,
                    { innerMessageLayoutScope: x0.d_2, composer: k1.d_2, changed: Int ->
                        if (changed and 0x51 == 16 && composer.h()) {
                            composer.A()
                        } else {
                            ComposerKt.a
                            // isOutgoing picks both the column alignment and the row arrangement,
                            // so the two always switch together.
                            val horizontalAlignment =
                                if (isOutgoing) u1.a_2.a_3.o else u1.a_2.a_3.m
                            val horizontalArrangement = if (isOutgoing) x0.b.b_4 else x0.b.a

                            // Column holding the bubble row and the lower AnimatedVisibility
                            composer.s(-483455358)
                            val modifier = u1.d_2.a_2.H
                            val columnMeasurePolicy =
                                ColumnKt.a(x0.b.c, horizontalAlignment, composer)
                            composer.s(-1323940314)
                            val densityLocal = CompositionLocalsKt.e
                            val columnDensity = composer.B(densityLocal) as f3.b
                            val layoutDirectionLocal = CompositionLocalsKt.k
                            val columnLayoutDirection =
                                composer.B(layoutDirectionLocal) as LayoutDirection
                            val viewConfigurationLocal = CompositionLocalsKt.o
                            val columnViewConfiguration =
                                composer.B(viewConfigurationLocal) as m1_2
                            val constructor = ComposeUiNode.Companion.b
                            val columnContent = androidx.compose.ui.layout.a_2.a(modifier)
                            // Any composer.i() that is not a k1.c_2 ends here with a thrown
                            // NullPointerException. The node setup below never runs for another
                            // type.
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
                            val setMeasurePolicy = ComposeUiNode.Companion.e
                            vl.a_2.d1(composer, columnMeasurePolicy, setMeasurePolicy)
                            val setDensity = ComposeUiNode.Companion.d
                            vl.a_2.d1(composer, columnDensity, setDensity)
                            val setLayoutDirection = ComposeUiNode.Companion.f
                            vl.a_2.d1(composer, columnLayoutDirection, setLayoutDirection)
                            val setViewConfiguration = ComposeUiNode.Companion.g
                            unnamed.b.t(
                                0,
                                columnContent,
                                unnamed.b.s(
                                    composer,
                                    columnViewConfiguration,
                                    setViewConfiguration,
                                    composer,
                                ),
                                composer,
                                2058660585,
                                -1163856341,
                            )
                            val columnScope = x0.i.a

                            // Row with the bubble and the status next to it
                            val verticalAlignment = u1.a_2.a_3.l
                            composer.s(693286680)
                            val rowMeasurePolicy =
                                RowKt.a(horizontalArrangement, verticalAlignment, composer)
                            composer.s(-1323940314)
                            // Density, layout direction and view configuration are read again for
                            // each container rather than reusing the column's values.
                            val rowDensity = composer.B(densityLocal) as f3.b
                            val rowLayoutDirection =
                                composer.B(layoutDirectionLocal) as LayoutDirection
                            val rowViewConfiguration = composer.B(viewConfigurationLocal) as m1_2
                            val rowContent = androidx.compose.ui.layout.a_2.a(modifier)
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
                            unnamed.b.t(
                                0,
                                rowContent,
                                android.support.v4.media.a_2.l(
                                    composer,
                                    composer,
                                    rowMeasurePolicy,
                                    setMeasurePolicy,
                                    composer,
                                    rowDensity,
                                    setDensity,
                                    composer,
                                    rowLayoutDirection,
                                    setLayoutDirection,
                                    composer,
                                    rowViewConfiguration,
                                    setViewConfiguration,
                                    composer,
                                ),
                                composer,
                                2058660585,
                                -678309503,
                            )
                            val rowScope = x0.z_2.a

                            // Box wrapping the message bubble
                            val boxModifier = rowScope.a(modifier, false)
                            composer.s(733328855)
                            val boxMeasurePolicy = BoxKt.c(u1.a_2.a_3.a, false, composer)
                            composer.s(-1323940314)
                            val boxDensity = composer.B(densityLocal) as f3.b
                            val boxLayoutDirection =
                                composer.B(layoutDirectionLocal) as LayoutDirection
                            val boxViewConfiguration = composer.B(viewConfigurationLocal) as m1_2
                            val boxContent = androidx.compose.ui.layout.a_2.a(boxModifier)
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
                            unnamed.b.t(
                                0,
                                boxContent,
                                android.support.v4.media.a_2.l(
                                    composer,
                                    composer,
                                    boxMeasurePolicy,
                                    setMeasurePolicy,
                                    composer,
                                    boxDensity,
                                    setDensity,
                                    composer,
                                    boxLayoutDirection,
                                    setLayoutDirection,
                                    composer,
                                    boxViewConfiguration,
                                    setViewConfiguration,
                                    composer,
                                ),
                                composer,
                                2058660585,
                                -2137368960,
                            )
                            // The bubble style is always BubbleStyle.PlainBubble, whatever
                            // messageClusterType is. The body receives the click, long-click,
                            // loader, timestamp and send state inputs.
                            MessageBubble(
                                isOutgoing,
                                messageClusterType,
                                BubbleStyle.PlainBubble,
                                null,
                                vl.a_2.X(
                                    composer,
                                    175379961,
                                    MediaMessageItemBubbleBody(
                                        attachment = attachment,
                                        messageId = messageId,
                                        imageLoader = imageLoader,
                                        onLongClick = onLongClick,
                                        dirty = dirty,
                                        dirty1 = dirty1,
                                        onClick = onClick,
                                        timestamp = timestamp,
                                        dateFormatter = dateFormatter,
                                        isOutgoing = isOutgoing,
                                        sendMessageState = sendMessageState,
                                    ),
                                ),
                                composer,
                                (dirty shr 9 and 0xe) or 0x6180 or (dirty shr 3 and 0x70),
                                8,
                            )
                            // This is the first of three unnamed.c_2.m calls, one each after the
                            // Box, Row and Column content. Reordering them would move the
                            // following AnimatedVisibility calls into a different container.
                            unnamed.c_2.m(composer)
                            // Only SendStatus.Failure2 counts as failed; every other status hides
                            // both animated parts.
                            val failed = sendMessageState is SendStatus.Failure2
                            // This one uses rowScope, so the status sits beside the bubble inside
                            // the Row.
                            AnimatedVisibilityKt.c(
                                rowScope,
                                failed,
                                null,
                                null,
                                null,
                                null,
                                vl.a_2.X(
                                    composer,
                                    -1313356332,
                                    MediaMessageItemBubbleStatus(sendMessageState),
                                ),
                                composer,
                                1572870,
                                30,
                            )
                            unnamed.c_2.m(composer)
                            // This one uses columnScope and the same flag, so it appears below the
                            // Row exactly when the side status does.
                            AnimatedVisibilityKt.b(
                                columnScope,
                                failed,
                                null,
                                null,
                                null,
                                null,
                                `ComposableSingletons$MediaMessageItemKt`.a,
                                composer,
                                1572870,
                                30,
                            )
                            unnamed.c_2.m(composer)
                        }
                    },
                ),
                composer,
                dirty shr 3 and 0xe or 0xc00,
                6,
            )
        }
    }
}

/**
 * Wraps the sized content in a constraints box so the image can fit the incoming width.
 */
internal class MediaMessageItemBubbleBody(
    private val attachment: Message.Attachment,
    private val messageId: String,
    private val imageLoader: ImageLoader,
    private val onLongClick: () -> Unit,
    private val onClick: (Message.Attachment) -> Unit,
    private val timestamp: Long?,
    private val dateFormatter: DateFormatter,
    private val isOutgoing: Boolean,
    private val sendMessageState: SendStatus,
) {

    @Composable
    fun Compose() {
        // BoxWithConstraints supplies the maxWidth that the sized content scales against, and this
        // scope is passed on for alignment.
        BoxWithConstraints {
            MediaMessageItemSizedContent(
                attachment = attachment,
                messageId = messageId,
                imageLoader = imageLoader,
                onLongClick = onLongClick,
                onClick = onClick,
                timestamp = timestamp,
                dateFormatter = dateFormatter,
                isOutgoing = isOutgoing,
                sendMessageState = sendMessageState,
            ).Compose(this)
        }
    }


}
