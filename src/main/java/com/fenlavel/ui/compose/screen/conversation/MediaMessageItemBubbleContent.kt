/*
 * Renders one media message as a chat bubble with a send-failure indicator.
 * MediaMessageItemBubbleContent passes InnerMessageLayout a box lambda that builds a Column. The
 * Column holds a Row and, under it, an AnimatedVisibility showing mediaMessageSendFailure; the
 * Row's weighted Box wraps MessageBubble, and the Row's trailing AnimatedVisibility shows
 * MediaMessageItemStatusContent. Both visibility calls read one flag, which is set only when
 * sendMessageState is SendStatus.Failure. MediaMessageItemBubbleBody fills the bubble by wrapping
 * MediaMessageItemSizedContent in BoxWithConstraints, and each layout node is built in one fixed
 * order: open groups, create or reuse the node, write its properties, apply its modifier, emit
 * children, then close the node and groups in reverse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.InternalComposeApi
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
 * Holds the values one media message needs and is invoked as a ColumnScope content lambda, so each
 * recomposition calls invoke with the current composer and change bits. dirty feeds the bit
 * arithmetic for the InnerMessageLayout and MessageBubble calls, while dirty1 is only handed on to
 * MediaMessageItemBubbleBody.
 */
@OptIn(InternalComposeApi::class)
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
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Either skips the whole group, or calls InnerMessageLayout with messageLayoutType, a null,
     * false and a box lambda that builds the Column, Row and Box tree below.
     */
    override operator fun invoke(
        bubbleLayoutScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // 0x51 keeps bits 0, 4 and 6 of changed. The result is 16 only when bit 4 is set and bits
        // 0 and 6 are clear. Only then, and only if composer.skipping is also true, does composer.skipToGroupEnd()
        // run in place of the whole body.
        if (changed and 0x51 == 16 && composer.skipping) {
            // Skipping leaves the groups and nodes from the last composition in place, so the
            // bubble, status and failure content are not rebuilt and the fields are not read
            // again.
            composer.skipToGroupEnd()
        } else {
            // The flag argument is ((dirty shr 3) and 0xe) or 0xc00, because shr, and and or are
            // infix calls of equal precedence read left to right; with dirty = 0x10 that gives 2
            // or 0xc00 = 0xC02. composableLambda keeps the box lambda in the composer under key
            // 821041862, so the same lambda object is reused across recompositions and only its
            // block is refreshed.
            InnerMessageLayout(
                messageLayoutType,
                null,
                false,
                composableLambda(composer, 821041862, true,
                    { innerMessageLayoutScope: BoxScope, composer: Composer, changed: Int ->
                        if (changed and 0x51 == 16 && composer.skipping) {
                            // Same skip test as in invoke, but applied to the change bits that
                            // InnerMessageLayout passes to this inner lambda, so the Column tree
                            // can be skipped on its own even when invoke runs.
                            composer.skipToGroupEnd()
                        } else {
                            // Both choices depend only on isOutgoing: an outgoing message gets
                            // Alignment.End and Arrangement.End and sits at the end edge, which is
                            // the right edge in left-to-right layouts; any other message gets the
                            // start edge.
                            val horizontalAlignment =
                                if (isOutgoing) Alignment.End else Alignment.Start
                            val horizontalArrangement = if (isOutgoing) Arrangement.End else Arrangement.Start

                            // Column holding the bubble row and the lower AnimatedVisibility
                            composer.startReplaceableGroup(-483455358)
                            // The plain Modifier adds no size or padding, so the Column and Row
                            // take their size from their children; only the Box below adds a
                            // weight to it.
                            val modifier = Modifier
                            // Arrangement.Top stacks the Row and the failure block from the top
                            // down, and horizontalAlignment places each of them against the start
                            // or the end edge.
                            val columnMeasurePolicy =
                                ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
                            composer.startReplaceableGroup(-1323940314)
                            val densityLocal = LocalDensity
                            // Density, layout direction and view configuration are read from their
                            // composition locals and then written into the node, so a change in
                            // any of them reaches this node on a later recomposition.
                            val columnDensity = composer.consume(densityLocal) as Density
                            val layoutDirectionLocal = LocalLayoutDirection
                            val columnLayoutDirection =
                                composer.consume(layoutDirectionLocal) as LayoutDirection
                            val viewConfigurationLocal = LocalViewConfiguration
                            val columnViewConfiguration =
                                composer.consume(viewConfigurationLocal) as ViewConfiguration
                            val constructor = ComposeUiNode.Constructor
                            // The returned function applies modifier to the current node, so it is
                            // called only after the node has been created or reused and its
                            // properties written.
                            val columnContent = materializerOf(modifier)
                            // Any composer.applier that is not an Applier ends here with a thrown
                            // NullPointerException. The node setup below never runs for another
                            // type.
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                                throw NullPointerException()
                            }
                            // startReusableNode opens the node slot; while inserting, a new
                            // ComposeUiNode is made from the constructor, and otherwise useNode
                            // takes the node already in the slot, so recompositions keep the same
                            // node.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            composer.disableReusing()
                            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                            // Each Updater.set writes its property only when the group is
                            // inserting or the value differs from the one stored last time, so an
                            // unchanged measure policy or density causes no node update.
                            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
                            val setDensity = ComposeUiNode.SetDensity
                            Updater<ComposeUiNode>(composer).set(columnDensity, setDensity)
                            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
                            Updater<ComposeUiNode>(composer).set(columnLayoutDirection, setLayoutDirection)
                            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
                            Updater<ComposeUiNode>(composer).set(columnViewConfiguration, setViewConfiguration)
                            composer.enableReusing()
                            columnContent(SkippableUpdater(composer), composer, 0)
                            // These two groups wrap the Column's children and stay open until the
                            // closing run after the Row; the whole Row, including its closing,
                            // must fall between them.
                            composer.startReplaceableGroup(2058660585)
                            composer.startReplaceableGroup(-1163856341)
                            val columnScope = ColumnScopeInstance

                            // Row with the bubble and the status next to it
                            val verticalAlignment = Alignment.Bottom
                            // The Row lays out with horizontalArrangement and Alignment.Bottom, so
                            // the bubble Box and the status share a bottom line and pack toward
                            // the same edge as the Column's alignment.
                            composer.startReplaceableGroup(693286680)
                            val rowMeasurePolicy =
                                RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
                            composer.startReplaceableGroup(-1323940314)
                            val rowDensity = composer.consume(densityLocal) as Density
                            val rowLayoutDirection =
                                composer.consume(layoutDirectionLocal) as LayoutDirection
                            val rowViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfiguration
                            val rowContent = materializerOf(modifier)
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            composer.disableReusing()
                            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(rowDensity, setDensity)
                            Updater<ComposeUiNode>(composer).set(rowLayoutDirection, setLayoutDirection)
                            Updater<ComposeUiNode>(composer).set(rowViewConfiguration, setViewConfiguration)
                            composer.enableReusing()
                            rowContent(SkippableUpdater(composer), composer, 0)
                            composer.startReplaceableGroup(2058660585)
                            composer.startReplaceableGroup(-678309503)
                            val rowScope = RowScopeInstance

                            // Box wrapping the message bubble
                            val boxModifier = with(rowScope) { modifier.weight(1f, false) }
                            composer.startReplaceableGroup(733328855)
                            // TopStart with propagateMinConstraints false places the bubble at the
                            // Box's top start corner and does not force it up to any minimum size
                            // the Box receives.
                            val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                            composer.startReplaceableGroup(-1323940314)
                            val boxDensity = composer.consume(densityLocal) as Density
                            val boxLayoutDirection =
                                composer.consume(layoutDirectionLocal) as LayoutDirection
                            val boxViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfiguration
                            val boxContent = materializerOf(boxModifier)
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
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
                            // MessageBubble gets isOutgoing, messageClusterType,
                            // BubbleStyle.PlainBubble, a null, and a content lambda kept under key
                            // 175379961 that wraps a MediaMessageItemBubbleBody built from the
                            // fields. The flags are (dirty shr 9 and 0xe) or 0x6180 or (dirty shr
                            // 3 and 0x70); with dirty = 0x600 the parts are 2, 0x6180 and 0x40,
                            // giving 0x61C2.
                            MessageBubble(
                                isOutgoing,
                                messageClusterType,
                                BubbleStyle.PlainBubble,
                                null,
                                composableLambda(composer, 175379961, true,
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
                            // This is the first of three group-and-node closings, one each after the
                            // Box, Row and Column content. Reordering them would move the
                            // following AnimatedVisibility calls into a different container.
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // endNode closes the Box node after its two inner groups and before
                            // its two outer ones, mirroring the order in which they were opened.
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // failed is true only for SendStatus.Failure; every other status keeps
                            // both AnimatedVisibility blocks hidden, and both show or hide
                            // together because they read this one value.
                            val failed = sendMessageState is SendStatus.Failure
                            // Called in Row scope after the Box has closed, so the status becomes
                            // the Row's next child and follows the bubble along
                            // horizontalArrangement. Its content, kept under key -1313356332, is a
                            // MediaMessageItemStatusContent holding the current sendMessageState.
                            rowScope.AnimatedVisibility(
                                failed,
                                null,
                                null,
                                null,
                                null,
                                composableLambda(composer, -1313356332, true,
                                    MediaMessageItemStatusContent(sendMessageState),
                                ),
                                composer,
                                1572870,
                                30,
                            )
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // Closes the Row node in the same order: inner groups before it, outer
                            // groups after it.
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // Called in Column scope once the Row is fully closed, so
                            // mediaMessageSendFailure becomes the Column's second child under the
                            // Row, aligned by horizontalAlignment.
                            columnScope.AnimatedVisibility(
                                failed,
                                null,
                                null,
                                null,
                                null,
                                mediaMessageSendFailure,
                                composer,
                                1572870,
                                30,
                            )
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // Closing the Column node and its groups returns the composer to the
                            // level where the box lambda began.
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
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
 * The bubble's content lambda: it holds the message values and, when invoked with a BoxScope,
 * composes the sized media content.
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
) : (BoxScope, Composer, Int) -> Unit {
    /** As the bubble's compiler output makes it, with the bubble's change bits, which it does not need. */
    constructor(
        attachment: Message.Attachment, messageId: String, imageLoader: ImageLoader, onLongClick: () -> Unit, dirty: Int, dirty1: Int,
        onClick: (Message.Attachment) -> Unit, timestamp: Long?, dateFormatter: DateFormatter, isOutgoing: Boolean, sendMessageState: SendStatus,
    ) : this(attachment, messageId, imageLoader, onLongClick, onClick, timestamp, dateFormatter, isOutgoing, sendMessageState)

    /** The bubble's content, drawn in [composer]. */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // composableLambdaInstance makes a new wrapper around Compose on each call, under key
        // 175379961, which is the same key the bubble's lambda uses in
        // MediaMessageItemBubbleContent. It runs the wrapper at once with changed 0.
        composableLambdaInstance(175379961, false, @Composable { Compose() }).invoke(composer, 0)
    }

    @Composable
    fun Compose() {
        // BoxWithConstraints measures with the constraints that MessageBubble gives and passes
        // them to its content as the BoxWithConstraintsScope receiver.
        BoxWithConstraints {
            // A new MediaMessageItemSizedContent is built from the same fields on every
            // composition and composed with that scope as this, which gives it the bubble's
            // maximum width and height.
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
