/*
 * Builds the Compose UI of a room screen whose views and actions come from BeeperTimelineFragment.
 * SetupComposerContent lays out an optional debug view, a view produced from the fragment, the
 * room toolbar and the room body, and draws confetti over all of it. The room body crossfades
 * between two layers made by ComposerContent, chosen by whether inviteState is DefaultRoom. The
 * true layer shows the timeline, a date chip, a jump-to-bottom button and then either the
 * notification area or the composer with its bottom panel. The false layer shows an accept/decline
 * invite prompt. Both classes only read State values and pass user actions to the fragment or to
 * action objects built from it, so changes come back as new State values that trigger
 * recomposition.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.fenlavel.features.room.conversation.MessageComposerBottomPanel
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.JumpToBottomButton
import com.fenlavel.ui.compose.components.MessageComposer
import com.fenlavel.ui.compose.components.MessageComposerTopPanel
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.PanelState
import im.vector.app.core.ui.views.NotificationAreaView
import im.vector.app.features.themes.ThemeUtils
import com.fenlavel.ui.compose.screen.conversation.JumpToBottomState
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import com.fenlavel.ui.compose.components.RoomToolbar
import im.vector.app.core.ui.views.notification.NotificationAreaState
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.compose.KonfettiView
import app.chat.ui.RoomToolbarMenuItem
import com.fenlavel.ui.compose.screen.conversation.RoomToolbarState

/**
 * Draws one layer of the room body. The constructor only captures State holders, the fragment and
 * the context, and invoke decides what to draw from their current values on each recomposition. A
 * new instance is built every time the crossfade recomposes, so it keeps no state of its own
 * beyond what remember holds. beeperSendMode is a plain value rather than a State, so the
 * composer's media list and icon flags follow the mode passed in, while the top panel observes
 * `state`.
 */
internal class ComposerContent(
    private val notificationAreaState: State<NotificationAreaView.State>,
    private val inviteState: State<InviteState>,
    private val bottomPanelState: State<PanelState>,
    private val keyboardState: State<Boolean>,
    private val fragment: BeeperTimelineFragment,
    private val cameraPermissionState: State<Permission<PermissionType.CameraPermission>>,
    private val storagePermissionState: State<Permission<PermissionType.StoragePermission>>,
    private val userMediaListState: State<List<LocalMedia>>,
    private val state: State<ComposerMode>,
    private val completableItems: State<List<CompletableUIItem>>,
    private val usersTyping: State<List<String>>,
    private val warningStateCollected: State<WarningState>,
    private val beeperSendMode: ComposerMode,
    private val lastVisibleDateState: State<String?>,
    private val jumpToBottomState: State<JumpToBottomState?>,
    private val context: Context,
) {

    /**
     * isVisible is the crossfade value. True draws the timeline and composer, and false draws the
     * invite prompt. When it is false and inviteState is not IsInvite, nothing is drawn. That
     * empty layer is what the outgoing invite side shows while it fades out after the room has
     * become a default room.
     */
    @Composable
    operator fun invoke(isVisible: Boolean) {
        if (isVisible) {
            // Read once so that the canCompose test and the notification view's update lambda see
            // the same value in a single pass.
            val notificationArea = notificationAreaState.value
            // the composer is only available while the notification area has nothing to show
            val canCompose = notificationArea is NotificationAreaView.State.Default || notificationArea is NotificationAreaView.State.Hidden
            Column(modifier = Modifier.fillMaxSize()) {
                // Takes all the height the bottom panel leaves. The reply view is declared after
                // the inner column in this Box, so it is laid over the bottom edge of this area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The timeline box gets whatever height remains after the notification
                        // area, or after the top panel and composer, have been measured.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            // The factory runs only when this AndroidView node enters composition,
                            // so the fragment creates the timeline view once and it is reused
                            // afterwards. No update lambda is given, so nothing here refreshes it.
                            AndroidView(
                                factory = { fragment.createTimelineView(it) },
                                modifier = Modifier.fillMaxSize(),
                            )
                            with(lastVisibleDateState.value) {
                                // keep the last date so the text stays visible during the exit animation
                                val dateTextState = remember { mutableStateOf("") }
                                // Only non-null dates overwrite the remembered text. For example,
                                // "Today" followed by null leaves "Today" in dateTextState while
                                // the chip fades out. Before any date arrives, the text is the
                                // empty initial value but stays hidden.
                                this?.let { dateTextState.value = this }
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = this != null,
                                    modifier = Modifier.align(Alignment.TopCenter),
                                    enter = fadeIn(),
                                    exit = fadeOut(),
                                ) {
                                    Text(text = dateTextState.value)
                                }
                            }

                            // jump to bottom button
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomEnd),
                                contentAlignment = Alignment.BottomEnd,
                            ) {
                                // A null state falls back to Hidden, and a click leaves the
                                // scrolling to the fragment.
                                JumpToBottomButton(
                                    jumpToBottomState = jumpToBottomState.value ?: JumpToBottomState.Hidden,
                                    scrollToLastItem = {
                                        fragment.jumpToBottomOnClick()
                                    },
                                )
                            }
                        }

                        if (!canCompose) {
                            // Replaces the whole composer while canCompose is false.
                            // NotificationAreaProvider creates the view once, and update
                            // re-renders it on every recomposition with the notification state
                            // read above.
                            AndroidView(
                                factory = NotificationAreaProvider(fragment)::invoke,
                                update = { it.render(notificationArea) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        } else {
                            // Observes the mode, completable items, typing users and warning state
                            // directly as State. A selected mention is passed to a
                            // CompletableInsertHandler built from the fragment.
                            MessageComposerTopPanel(
                                mode = state,
                                completableItems = completableItems,
                                usersTyping = usersTyping,
                                warningState = warningStateCollected,
                                onMentionSelected = { CompletableInsertHandler(fragment)(it) },
                            )
                            // Text and completables arrive as flows from the fragment's composer
                            // view model, not as State. Only Media mode supplies images; other
                            // modes pass an empty list, and the voice icon is hidden in Media
                            // mode. Callbacks are objects built from the fragment, so each
                            // recomposition passes new instances.
                            MessageComposer(
                                text = fragment.beeperMessageComposerViewModel.textUpdatesFlow,
                                itemToAdd = fragment.beeperMessageComposerViewModel.completablesFlow,
                                media = (beeperSendMode as? ComposerMode.Media)?.images ?: emptyList(),
                                showVoiceIcon = beeperSendMode !is ComposerMode.Media,
                                showEmojiIcon = !when (beeperSendMode) {
                                    is ComposerMode.Regular -> {
                                        // showEmojiIcon negates this when. In Regular mode,
                                        // IMESSAGE, TWITTER or IMESSAGE_NOSIP give false, so the
                                        // icon is shown. Any other bridge gives true, so the icon
                                        // is hidden.
                                        when (fragment.beeperMessageComposerViewModel.currentBridge.value) {
                                            Bridge.IMESSAGE, Bridge.TWITTER, Bridge.IMESSAGE_NOSIP -> false
                                            else -> true
                                        }
                                    }
                                    else -> {
                                        // In every mode other than Regular the inner value is
                                        // false, so the emoji icon is shown.
                                        false
                                    }
                                },
                                frameOnly = false,
                                sendMessageWithEnter = fragment.vectorPreferences.sendMessageWithEnter(),
                                isAddSelected = bottomPanelState.value is PanelState.Collapsed,
                                isMediaPickerSelected = bottomPanelState.value is PanelState.Expanded,
                                onSendClicked = BeeperTimelineFragmentSetupComposer1121711110(fragment),
                                onKeyboardSend = BeeperTimelineFragmentSetupComposer1121711117(fragment),
                                onMediaClicked = BeeperTimelineFragmentSetupComposer1121711112X(fragment),
                                onMediaRemoved = BeeperTimelineFragmentSetupComposer1121711113(fragment),
                                onMediaReceivedFromClipboard = BeeperTimelineFragmentSetupComposer1121711114(fragment),
                                onTextChanged = BeeperTimelineFragmentSetupComposer1121711111X(fragment),
                                onAddClicked = { HideKeyboardAndCollapseAction(fragment)() },
                                onVoiceClicked = { fragment.recordVoiceMessage() },
                                onFocusChanged = BeeperTimelineFragmentSetupComposer1121711115(fragment),
                                onTextFieldClicked = {},
                                onEmojiButtonClicked = {},
                                onMediaPickerClicked = { HideKeyboardAndToggleAction(fragment)() },
                                imageLoader = fragment.imageLoader,
                                glideRequests = fragment.glideRequests,
                                avatarRenderer = fragment.avatarRenderer,
                            )
                        }
                    }

                    // The reply view exists only while composing, and not for IMESSAGE, TWITTER or
                    // IMESSAGE_NOSIP. These are the same three bridges the emoji check tests. It
                    // is padded 8dp up from the bottom of the box.
                    if (canCompose) {
                        val bridge = fragment.beeperMessageComposerViewModel.currentBridge.value
                        if (bridge != Bridge.IMESSAGE &&
                            bridge != Bridge.TWITTER &&
                            bridge != Bridge.IMESSAGE_NOSIP
                        ) {
                            AndroidView(
                                factory = { fragment.createReplyView(it) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp)
                                    .align(Alignment.BottomCenter),
                            )
                        }
                    }
                }

                if (canCompose) {
                    // The bottom panel sits below the outer box and appears only while composing.
                    // Its collapsed or expanded state and the keyboard flag come from State, and
                    // location sharing is always offered. Each picker, permission and camera
                    // callback is wrapped in an action or handler built from the fragment.
                    MessageComposerBottomPanel(
                        state = bottomPanelState.value,
                        isKeyboardShown = keyboardState.value,
                        canShareLocation = true,
                        cameraPermission = cameraPermissionState.value,
                        storagePermission = storagePermissionState.value,
                        userMedia = userMediaListState.value,
                        imageLoader = fragment.imageLoader,
                        onMediaItemClicked = { AppendLocalMediaHandler(fragment)(it) },
                        onCameraPreviewClicked = {
                            CameraTypeSelectedAction(fragment)()
                        },
                        onOpenGalleryClicked = SelectGalleryAction(fragment),
                        onAddFileClicked = SelectFileAction(fragment),
                        onAskCameraPermissionClicked = RequestCameraPermissionAction(fragment),
                        onAskStoragePermissionClicked = RequestStoragePermissionAction(fragment),
                        onAddLocationClicked = SelectLocationAction(fragment),
                        onAddContactClicked = {
                            SelectContactAction(fragment)()
                        },
                        onImageSaved = { CameraImageResultHandler(fragment)(it) }
                    )
                }
            }
        } else {
            // A failed cast leaves invite null, so no invite UI is drawn for any state other than
            // IsInvite.
            val invite = inviteState.value as? InviteState.IsInvite

            invite?.let {
                val inviter = it.inviter
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The prompt is centered and scrolls vertically, so it can still be reached on
                    // screens too short to show all of it.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The display name falls back to the user id. The avatar letter and the
                        // name line below use the same fallback.
                        val displayName = inviter.displayName ?: inviter.userId
                        // Resolves a theme attribute against the captured context. The following
                        // texts resolve the same attribute again rather than reusing this value.
                        val textColor: androidx.compose.ui.graphics.Color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary)
                        Text(
                            modifier = Modifier.padding(bottom = 24.dp),
                            text = "Do you want to chat with " + displayName + "?",
                            color = textColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                        // Coil request with memory caching enabled. The fragment resolves the
                        // avatar URL before loading, and with no URL the request data is null.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .data(inviter.avatarUrl?.let(fragment::resolvedUrl))
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(64.dp)
                                .padding(0.dp)
                                .clip(CircleShape)
                                .align(Alignment.CenterHorizontally),
                            contentScale = ContentScale.Crop,
                        ) {
                            // Any painter state other than Success, including while loading, draws
                            // the first character of the name instead. For example, "Alice" shows
                            // "A", and an empty name gives an empty text.
                            if (painter.state is AsyncImagePainter.State.Success) {
                                SubcomposeAsyncImageContent()
                            } else {
                                Text(text = (inviter.displayName ?: inviter.userId).take(1))
                            }
                        }
                        Text(
                            text = inviter.displayName ?: inviter.userId,
                            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                        // The user id is always shown under the name, so when the display name is
                        // null the id appears twice.
                        Text(
                            text = inviter.userId,
                            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            modifier = Modifier.padding(top = 16.dp),
                            text = "Sent you an invitation",
                            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Row {
                            // Accept is outlined with an azure border on a transparent background,
                            // and Decline uses a default filled Button. Both only call the
                            // fragment, so the screen switches only after inviteState changes.
                            OutlinedButton(
                                onClick = {
                                    fragment.onAcceptInvite()
                                },
                                modifier = Modifier.padding(8.dp),
                                border = BorderStroke(1.dp, colorResource(R.color.beeper_azure_500)),
                                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = colorResource(android.R.color.transparent)),
                            ) {
                                Text(text = "Accept")
                            }
                            Button(
                                onClick = {
                                    fragment.onRejectInvite()
                                },
                                modifier = Modifier.padding(8.dp),
                            ) {
                                Text(text = "Decline")
                            }
                        }
                        // Leaves 96dp of empty space below the buttons at the end of the
                        // scrollable column.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(96.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top-level room content. It owns the outer Box, the area above the body and the confetti, and
 * passes most of its State holders unchanged into ComposerContent. confettiState, party and
 * roomToolbarState are used only here.
 */
internal class SetupComposerContent(
    private val confettiState: State<KonfettiState>,
    private val party: Party,
    private val fragment: BeeperTimelineFragment,
    private val context: Context,
    private val roomToolbarState: RoomToolbarState,
    private val inviteState: State<InviteState>,
    private val notificationAreaState: State<NotificationAreaState>,
    private val bottomPanelState: State<PanelState>,
    private val keyboardState: State<Boolean>,
    private val cameraPermissionState: State<Permission<PermissionType.CameraPermission>>,
    private val storagePermissionState: State<Permission<PermissionType.StoragePermission>>,
    private val userMediaListState: State<List<LocalMedia>>,
    private val state: State<ComposerMode>,
    private val completableItems: State<List<CompletableUIItem>>,
    private val usersTyping: State<List<String>>,
    private val warningStateCollected: State<WarningState>,
    private val beeperSendMode: ComposerMode,
    private val lastVisibleDateState: State<String>,
    private val jumpToBottomState: State<JumpToBottomState>
) {

    @Composable
    operator fun invoke() {
        // The empty tap detector spans the whole area, so taps that reach this Box are consumed
        // without any action.
        Box(
            Modifier
                .pointerInput(Unit) { detectTapGestures { } }
                .fillMaxSize()
        ) {
            Column(Modifier.fillMaxSize()) {
                // visibility is a plain View property, not State, so it is checked only when this
                // function recomposes. The factory hands back the fragment's existing view instead
                // of creating one.
                if (fragment.beeperRoomDebugView.visibility == View.VISIBLE) {
                    AndroidView(
                        factory = { fragment.beeperRoomDebugView },
                        modifier = Modifier.fillMaxWidth().padding(8.dp)
                    )
                }
                // A view produced by an object built from the fragment, placed above the toolbar
                // on the toolbar background color.
                AndroidView(
                    factory = BeeperTimelineFragmentSetupComposer11212(fragment),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            ThemeUtils.getComposeColor(context, com.fenlavel.chat.R.attr.beeper_room_toolbar_background)
                        )
                )

                // toolbar menu items handed to the toolbar
                val menuItems = TimelineToolbarMenuItem.values()
                    .map {
                        // Each enum entry becomes a toolbar item with its id and a string looked
                        // up through the fragment's context. The list is rebuilt and filtered
                        // again on every recomposition, and a selected item is passed back to the
                        // fragment by id.
                        RoomToolbarMenuItem(
                            it.id,
                            fragment.requireContext().getString(it.textResourceId),
                            0
                        )
                    }
                    // filter whether this item should be visible
                    .filter { fragment.timelineViewModel.isMenuItemVisible(it.id) }

                // Back presses go to an action object built from the fragment.
                RoomToolbar(
                    roomToolbarState = roomToolbarState,
                    menuItems = menuItems,
                    onMenuItemSelected = {
                        fragment.handleMenuItemSelected(it.id)
                    },
                    onBack = {
                        BeeperTimelineFragmentSetupComposer11215(fragment)()
                    }
                )

                // Only DefaultRoom gives true. Invites and any other invite state give false and
                // reach the invite branch of ComposerContent.
                val isDefaultRoom = inviteState.value is InviteState.DefaultRoom
                // Weight 1f lets the body fill the space under the toolbar. The fade runs only
                // when isDefaultRoom flips between true and false.
                Crossfade(
                    targetState = isDefaultRoom,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { isDefault ->
                    // Each layer receives its own crossfade value. Outgoing and incoming content
                    // both read the same current states.
                    ComposerContent(
                        notificationAreaState = notificationAreaState,
                        inviteState = inviteState,
                        bottomPanelState = bottomPanelState,
                        keyboardState = keyboardState,
                        fragment = fragment,
                        cameraPermissionState = cameraPermissionState,
                        storagePermissionState = storagePermissionState,
                        userMediaListState = userMediaListState,
                        state = state,
                        completableItems = completableItems,
                        usersTyping = usersTyping,
                        warningStateCollected = warningStateCollected,
                        beeperSendMode = beeperSendMode,
                        lastVisibleDateState = lastVisibleDateState,
                        jumpToBottomState = jumpToBottomState,
                        context = context
                    )(isDefault)
                }
            }
            // Declared after the column in the Box, so the confetti draws over everything. It
            // stays composed only while confettiState is Started, and the listener built from the
            // fragment receives the view's updates.
            if (confettiState.value is KonfettiState.Started) {
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = listOf(party),
                    updateListener = KonfettiEndedListener(fragment)
                )
            }
        }
    }

}
