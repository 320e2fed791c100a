/*
 * Builds the room screen's Compose UI tree by writing layout nodes straight into a Composer. A
 * full-size root box holds a column with an optional debug view, a toolbar and a weighted content
 * area, and a confetti overlay on top. Inside the content area, nested columns and boxes let the
 * conversation timeline fill the spare height. Beneath the timeline sits either a notification
 * area view or the composer's top panel and message composer, and the composer bottom panel goes
 * below that. Every group or node opened in invoke is closed in strict reverse order near its end,
 * so edits must keep start and end calls paired. Data comes from the State fields, read during
 * composition, and most callbacks are small objects that capture the fragment or a state.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.runtime.SkippableUpdater
import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.viewinterop.AndroidView

import com.fenlavel.features.room.conversation.MessageComposerBottomPanelKt
import com.fenlavel.ui.compose.components.MessageComposerKt
import com.fenlavel.ui.compose.components.MessageComposerTopPanelKt
import com.fenlavel.ui.compose.screen.conversation.MessageSentEventState
import com.fenlavel.ui.compose.screen.conversation.SMSConversationKt
import com.fenlavel.ui.compose.screen.conversation.SMSConversationViewModel


import nl.dionsegijn.konfetti.core.Party

import conversation.ContextualMenuState
import conversation.TimelineState


import im.vector.app.core.ui.views.NotificationAreaView
import im.vector.app.features.themes.ThemeUtils

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.flow.flowOf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance

import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.PanelState


import nl.dionsegijn.konfetti.compose.KonfettiViewKt

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.Effects
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.compose.ui.Modifier


import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.Alignment
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf

/**
 * A two-argument function object that Compose calls with the Composer and a change-flag int.
 * Fields read through .value inside invoke tie this body to those states. party, beeperSendMode,
 * fragment and context are fixed for the object's life. The two MutableState fields are handed to
 * callbacks that receive them as mutable state.
 */
internal class ComposerContentLambda(
    public val confettiState: State<KonfettiState>,
    public val party: Party,
    public val fragment: NativeSMSRoomTimelineFragment,
    public val context: Context,
    public val notificationAreaState: State<NotificationAreaView.State>,
    public val bottomPanelState: State<PanelState>,
    public val keyboardState: State<Boolean>,
    public val cameraPermissionState: State<Permission<PermissionType.CameraPermission>>,
    public val storagePermissionState: State<Permission<PermissionType.StoragePermission>>,
    public val userMediaListState: State<List<LocalMedia>>,
    public val state: State<ComposerMode>,
    public val usersTyping: State<List<String>>,
    public val warningStateCollected: State<WarningState>,
    public val beeperSendMode: ComposerMode,
    public val timelineState: State<TimelineState>,
    public val contextualMenuState: MutableState<ContextualMenuState>,
    public val conversationViewModel: SMSConversationViewModel,
    public val messageSentEventState: MutableState<MessageSentEventState>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Emits the whole tree in one pass. The suppressed casts are on the remembered contextual-menu
     * callback and the remembered empty-list state, both read back from the composer's stored
     * slots as untyped values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags, masked with 11, equal 2 and the composer reports it may skip,
        // nothing is emitted and the composer jumps to the end of this group, keeping what it
        // recorded last time. Otherwise the full tree below is emitted again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Plain Modifier is the starting chain for every node's modifier below, and each use
            // builds a fresh chain from it.
            val modifier = Modifier
            // The pointer handler is keyed on Unit, so recomposition never restarts it. It comes
            // before fillMaxSize in the chain and covers the whole root box.
            val rootModifier = modifier.pointerInput(
                Unit,
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$1`(null),
            ).fillMaxSize()

            // Root box
            composer.startReplaceableGroup(733328855)
            // TopStart alignment with propagateMinConstraints false places the root box's children
            // at the top start corner and stacks them in emit order. As a result, the confetti
            // view emitted last draws over the main column.
            val topStart = Alignment.TopStart
            val rootPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0)
            // Every layout node below repeats this sequence. It opens a group and reads density,
            // layout direction and view configuration from the composition locals. It then creates
            // or reuses the node, writes the measure policy and the three locals onto it, and runs
            // the modifier materializer before its children. Moving these calls changes the slot
            // layout the composer expects on the next pass.
            composer.startReplaceableGroup(-1323940314)
            val localDensity = LocalDensity
            val rootDensity = composer.consume(localDensity)
            val localLayoutDirection = LocalLayoutDirection
            val rootLayoutDirection = composer.consume(localLayoutDirection)
            val localViewConfiguration = LocalViewConfiguration
            val rootViewConfiguration = composer.consume(localViewConfiguration)
            // One constructor serves all seven layout nodes; only their measure policies and
            // modifiers differ.
            val constructor = ComposeUiNode.Constructor
            // materializerOf returns a function that applies rootModifier to the current node. It
            // is called only after the node exists and its properties are written.
            val rootContent = materializerOf(rootModifier)
            // Emitting ComposeUiNode children requires an Applier; otherwise the invalid-applier
            // path runs before any node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition inserting is true and a new node is created. On later passes
            // the existing node is taken from the tree, so the layout keeps its identity across
            // recompositions.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Each Updater.set stores the value and calls the setter only when inserting or when
            // the value differs from the one stored last pass. For example, an unchanged density
            // writes nothing.
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.SetDensity
            Updater<ComposeUiNode>(composer).set(rootDensity, setDensity)
            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
            Updater<ComposeUiNode>(composer).set(rootLayoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
            Updater<ComposeUiNode>(composer).set(rootViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            // Runs the materializer with this composer, attaching the root modifier, pointer
            // handler included, to the node just set up.
            rootContent(SkippableUpdater(composer), composer, 0)
            // These two groups wrap the root box's children and are closed, with the node, only at
            // the very end of invoke.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)

            // Main column
            val mainColumnModifier = modifier.fillMaxSize()
            // Main column: Top arrangement and Start alignment stack the debug view, the toolbar
            // and the content box from the top down.
            composer.startReplaceableGroup(-483455358)
            val top = Arrangement.Top
            val start = Alignment.Start
            // The same Top and Start values are reused for every column below, and the same
            // TopStart policy is reused for every box.
            val mainColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val mainColumnDensity = composer.consume(localDensity)
            val mainColumnLayoutDirection = composer.consume(localLayoutDirection)
            val mainColumnViewConfiguration = composer.consume(localViewConfiguration)
            val mainColumnContent = materializerOf(mainColumnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(mainColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(mainColumnDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(mainColumnLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(mainColumnViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            mainColumnContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val columnScope = ColumnScopeInstance
            // The optional debug view sits in its own group. Emitting it or not therefore does not
            // shift the slots of the siblings that follow.
            composer.startReplaceableGroup(-869335314)
            // Visibility is read straight from a View, not from a State. A change to it alone does
            // not run this body again; it is re-checked only when the body runs for another
            // reason.
            if (fragment.beeperRoomDebugView.visibility == View.VISIBLE) {
                // Full width, with 8dp of padding on every side.
                val debugModifier = modifier.fillMaxWidth().padding(8.dp)
                // The factory object captures the fragment and supplies the Android view to embed.
                AndroidView(
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$1`(fragment),
                    debugModifier,
                    null,
                    composer,
                    48,
                    4,
                )
            }
            composer.endReplaceableGroup()
            // The toolbar background colour is resolved from a theme attribute through the context
            // each time this body runs.
            val toolbarModifier = modifier.fillMaxWidth().background(ThemeUtils.getComposeColor(context, com.fenlavel.chat.R.attr.beeper_room_toolbar_background))
            // Unlike the debug view, the toolbar is always emitted, and it takes its natural
            // height.
            AndroidView(
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$2`(fragment),
                toolbarModifier,
                null,
                composer,
                0,
                4,
            )

            // Content box
            val contentBoxModifier = columnScope.weight(modifier.fillMaxWidth(), true)
            // Content box: its weight is applied in the main column's scope with fill true. It
            // therefore gets all the height left after the debug view and toolbar. For example, an
            // 800-pixel column with a 56-pixel toolbar and no debug view leaves 744 pixels for
            // this box.
            composer.startReplaceableGroup(733328855)
            val contentBoxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val contentBoxDensity = composer.consume(localDensity)
            val contentBoxLayoutDirection = composer.consume(localLayoutDirection)
            val contentBoxViewConfiguration = composer.consume(localViewConfiguration)
            val contentBoxContent = materializerOf(contentBoxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(contentBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentBoxDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(contentBoxLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(contentBoxViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            contentBoxContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // The notification area replaces the composer unless it is in one of these two states
            val showNotificationArea = notificationAreaState.value !is NotificationAreaView.State.Default &&
                notificationAreaState.value !is NotificationAreaView.State.Hidden

            // Content column
            val contentColumnModifier = modifier.fillMaxSize()
            // showNotificationArea, computed once per pass just above, drives the branches below:
            // notification view versus top panel and composer, and whether the bottom panel is
            // emitted. Any notification state other than Default or Hidden counts as shown.
            // Content column: stacks the weighted conversation box above the bottom panel.
            composer.startReplaceableGroup(-483455358)
            val contentColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val contentColumnDensity = composer.consume(localDensity)
            val contentColumnLayoutDirection = composer.consume(localLayoutDirection)
            val contentColumnViewConfiguration = composer.consume(localViewConfiguration)
            val contentColumnContent = materializerOf(contentColumnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(contentColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentColumnDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(contentColumnLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(contentColumnViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            contentColumnContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // Conversation box
            val conversationBoxModifier = columnScope.weight(modifier.fillMaxWidth(), true)
            // Conversation box: weighted in the content column's scope. The bottom panel after it
            // keeps its natural height, and this box takes the rest.
            composer.startReplaceableGroup(733328855)
            val conversationBoxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val conversationBoxDensity = composer.consume(localDensity)
            val conversationBoxLayoutDirection = composer.consume(localLayoutDirection)
            val conversationBoxViewConfiguration = composer.consume(localViewConfiguration)
            val conversationBoxContent = materializerOf(conversationBoxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(conversationBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(conversationBoxDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(conversationBoxLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(conversationBoxViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            conversationBoxContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)

            // Conversation column
            val conversationColumnModifier = modifier.fillMaxSize()
            // Conversation column: holds the weighted timeline box first, then either the
            // notification view or the top panel and message composer at their natural heights.
            composer.startReplaceableGroup(-483455358)
            val conversationColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val conversationColumnDensity = composer.consume(localDensity)
            val conversationColumnLayoutDirection = composer.consume(localLayoutDirection)
            val conversationColumnViewConfiguration = composer.consume(localViewConfiguration)
            val conversationColumnContent = materializerOf(conversationColumnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(conversationColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(conversationColumnDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(conversationColumnLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(conversationColumnViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            conversationColumnContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // Timeline box
            val timelineBoxModifier = columnScope.weight(modifier.fillMaxWidth(), true)
            // Timeline box: weighted inside the conversation column, so the timeline gets whatever
            // height the panels beneath it leave.
            composer.startReplaceableGroup(733328855)
            val timelineBoxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val timelineBoxDensity = composer.consume(localDensity)
            val timelineBoxLayoutDirection = composer.consume(localLayoutDirection)
            val timelineBoxViewConfiguration = composer.consume(localViewConfiguration)
            val timelineBoxContent = materializerOf(timelineBoxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(timelineBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(timelineBoxDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(timelineBoxLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(timelineBoxViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            timelineBoxContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // The effect is keyed on the timeline id. It starts on first composition and is
            // cancelled and relaunched whenever the id changes, but not on other timeline updates.
            // The callback object captures the fragment and the timeline State itself, not a copy
            // of its value.
            Effects.launchedEffect(
                timelineState.value.timeline.id,
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$1`(fragment, timelineState, null),
                composer,
            )
            // The read marker may be null. Both marker callbacks are built from it and stay null
            // when it is.
            val readMarker = timelineState.value.timeline.readMarker
            val onReadMarker = if (readMarker != null) {
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$2$1`(fragment, readMarker)
            } else {
                null
            }
            // The reached callback exists only when the read event already is the latest event.
            // For example, readEventId equal to latestEventId yields the callback, while any other
            // readEventId yields null.
            val onReadMarkerReached = if (readMarker != null && readMarker.readEventId == readMarker.latestEventId) {
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$4$1`(fragment, readMarker)
            } else {
                null
            }
            // Reading timelineState and keyboardState during composition ties this body to both,
            // so a new timeline value or a keyboard change makes it run again.
            val timeline = timelineState.value
            val keyboardVisible = keyboardState.value
            val dateFormatter = fragment.dateFormatter
            // These callback objects are created anew on every pass; only the contextual-menu
            // callback below is remembered.
            val onMessageClick = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$5`(fragment)
            val onMessageAction =
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$6`(conversationViewModel, context)
            val onConversationAction =
                `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$7`(conversationViewModel)
            val onContextAction = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$8`(context)
            // The menu callback is rebuilt only on first composition, when the slot still holds
            // Composer.Empty, or when composer.changed reports a different contextualMenuState
            // than last pass. Otherwise the stored instance is passed on unchanged.
            composer.startReplaceableGroup(1157296644)
            val menuStateChanged = composer.changed(contextualMenuState)
            var onContextualMenu = composer.rememberedValue()
            if (menuStateChanged || onContextualMenu == Composer.Empty) {
                onContextualMenu =
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$1$9$1`(contextualMenuState)
                composer.updateRememberedValue(onContextualMenu)
            }
            composer.endReplaceableGroup()
            // The conversation list receives the current timeline, the keyboard flag, the
            // callbacks, the date formatter and the possibly-null marker callbacks, in this
            // positional order.
            SMSConversationKt.SMSConversation(
                timeline,
                keyboardVisible,
                onMessageClick,
                onMessageAction,
                onConversationAction,
                onContextAction,
                onContextualMenu as (Any?, Any?, Any?) -> Unit,
                dateFormatter,
                onReadMarker,
                onReadMarkerReached,
                composer,
                16777216,
            )
            // Closes the timeline box in the reverse of the order it was opened: its two child
            // groups, the node, then its two outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Each branch has its own group key. Switching between them therefore replaces the old
            // content instead of reusing slots built for the other branch.
            if (showNotificationArea) {
                composer.startReplaceableGroup(1822670829)
                // The notification view takes the place of both the top panel and the composer, at
                // full width.
                val notificationAreaModifier = modifier.fillMaxWidth()
                // The factory object captures the fragment and supplies the notification area
                // view.
                AndroidView(
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$2`(fragment),
                    notificationAreaModifier,
                    null,
                    composer,
                    48,
                    4,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1822671357)
                // The empty-list State is created once, on first composition of this branch, and
                // reused afterwards. If the notification area later takes over, this branch's
                // slots are dropped and the state is created again when the composer returns.
                composer.startReplaceableGroup(-492369756)
                var emptyItemsState = composer.rememberedValue()
                if (emptyItemsState == Composer.Empty) {
                    emptyItemsState = mutableStateOf(emptyList<Any>())
                    composer.updateRememberedValue(emptyItemsState)
                }
                composer.endReplaceableGroup()
                // The top panel gets the composer-mode State, the empty items, the typing users
                // and the warning state. Its five callback objects all capture the fragment.
                MessageComposerTopPanelKt.MessageComposerTopPanel(
                    state,
                    emptyItemsState as State<List<Nothing>>,
                    usersTyping,
                    warningStateCollected,
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$4`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$5`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$6`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$7`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$8`(fragment),
                    composer,
                    48,
                )
                // The composer's text state comes from the fragment's composer view model, not
                // from this object's fields.
                val composerState = fragment.beeperMessageComposerViewModel.composerState
                // An empty flow, so no completion suggestions reach the composer from here.
                val suggestions = flowOf<CompletableUIItem>()
                // Send items and the locked flag come from beeperSendMode, fixed at construction,
                // not from the state field. A WithItems mode passes its items, any other mode
                // passes an empty list, and only Locked sets locked to true.
                val sendMode = beeperSendMode
                val sendModeItems = if (sendMode is ComposerMode.WithItems) sendMode.items else emptyList()
                val locked = sendMode is ComposerMode.Locked
                // Both preferences are read from the fragment on each pass.
                val showEmojiKeyboard = fragment.vectorPreferences.showEmojiKeyboard()
                val sendMessageWithEnter = fragment.vectorPreferences.sendMessageWithEnter()
                // Each flag is true only when the bottom panel State holds that panel type; any
                // other panel value leaves both flags false.
                val attachmentsPanelOpen = bottomPanelState.value is PanelState.Attachments
                val emojiPanelOpen = bottomPanelState.value is PanelState.Emoji
                val imageLoader = fragment.imageLoader
                val glideRequests = fragment.glideRequests
                val avatarRenderer = fragment.avatarRenderer
                val onSend = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$9`(fragment)
                val onTextChange = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$10`(fragment)
                // The message-sent and send-with-effect callbacks both receive the mutable
                // messageSentEventState along with the fragment.
                val onMessageSent =
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$11`(fragment, messageSentEventState)
                val onAttachmentClick = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$12`(fragment)
                val onEmojiClick = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$13`(fragment)
                val onCameraClick = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$14`(fragment)
                val onVoiceClick = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$15`(fragment)
                val onCancelMode = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$16`(fragment)
                // The panel toggle and focus callbacks capture bottomPanelState itself, not this
                // pass's value of it.
                val onPanelToggle =
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$17`(bottomPanelState, fragment)
                val onSendWithEffect =
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$18`(fragment, messageSentEventState)
                val onFocusChange =
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$1$1$19`(bottomPanelState, fragment, null)
                // The composer is the last child of the conversation column, directly under the
                // top panel.
                MessageComposerKt.MessageComposer(
                    composerState,
                    suggestions,
                    sendModeItems,
                    locked,
                    false,
                    showEmojiKeyboard,
                    sendMessageWithEnter,
                    attachmentsPanelOpen,
                    emojiPanelOpen,
                    onSend,
                    onTextChange,
                    onMessageSent,
                    onAttachmentClick,
                    onEmojiClick,
                    onCameraClick,
                    onVoiceClick,
                    onCancelMode,
                    onPanelToggle,
                    onSendWithEffect,
                    onFocusChange,
                    imageLoader,
                    glideRequests,
                    avatarRenderer,
                    false,
                    composer,
                    25160,
                    1073741824,
                    3656,
                    0,
                )
                // Closes the composer branch's group.
                composer.endReplaceableGroup()
            }
            // Closes the conversation column: child groups, node, then outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the conversation box in the same order.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The bottom panel sits in its own group, so its presence or absence does not move the
            // slots around it.
            composer.startReplaceableGroup(-1434645640)
            // Emitted exactly when the composer is, so the panel never shows under the
            // notification area. It is the content column's last child, below the conversation
            // box.
            if (!showNotificationArea) {
                // Panel type, keyboard visibility, both permissions and the user's media are
                // passed as current values. Gallery media comes from the fragment's provider, and
                // every callback captures the fragment.
                MessageComposerBottomPanelKt.MessageComposerBottomPanel(
                    bottomPanelState.value,
                    keyboardState.value,
                    false,
                    cameraPermissionState.value,
                    storagePermissionState.value,
                    userMediaListState.value,
                    fragment.galleryMediaProvider.galleryMedia,
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$2`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$3`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$4`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$5`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$6`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$7`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$8`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$9`(fragment),
                    `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$1$3$1$10`(fragment, null),
                    composer,
                    2359680,
                    262144,
                )
            }
            composer.endReplaceableGroup()
            // Closes the content column, then the content box, then the main column. Each closes
            // as two groups, its node, and two more groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The confetti view is emitted only while the state is Started. As the root box's last
            // child, it fills the screen above everything else.
            if (confettiState.value is KonfettiState.Started) {
                val confettiModifier = modifier.fillMaxSize()
                // The finish callback captures the fragment, and the party field becomes the only
                // item in the list.
                val onConfettiFinished = `NativeSMSRoomTimelineFragment$setupComposer$1$4$2$2$2`(fragment)
                KonfettiViewKt.KonfettiView(confettiModifier, listOf(party), onConfettiFinished, composer, 70, 0)
            }
            // Closes the root box, ending the last node and groups opened at the top of invoke.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
