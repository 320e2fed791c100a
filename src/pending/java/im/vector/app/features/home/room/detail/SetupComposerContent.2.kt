package im.vector.app.features.home.room.detail

import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import com.fenlavel.ui.compose.components.RoomToolbar
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.PanelState
import im.vector.app.core.ui.views.notification.NotificationAreaState
import im.vector.app.features.themes.ThemeUtils
import iz.b
import nl.dionsegijn.konfetti.compose.KonfettiView
import app.chat.ui.RoomToolbarMenuItem
import uistate.JumpToBottomState
import uistate.RoomToolbarState

/**
 * Renders the room screen from the given states. Call it inside composition like a function, since
 * invoke is composable.
 */
internal class SetupComposerContent(
    private val confettiState: State<KonfettiState>,
    private val party: b,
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
        // The empty tap detector catches taps on this box, so they stop here instead of passing to
        // whatever lies beneath.
        Box(
            Modifier
                .pointerInput(Unit) { detectTapGestures { } }
                .fillMaxSize()
        ) {
            Column(Modifier.fillMaxSize()) {
                // View visibility is not Compose state, so a change to it shows up only on the
                // next recomposition.
                if (fragment.beeperRoomDebugView.visibility == View.VISIBLE) {
                    // The factory returns the fragment's existing view instead of creating one, so
                    // that view must not already have another parent.
                    AndroidView(
                        factory = { fragment.beeperRoomDebugView },
                        modifier = vl.a_2.Q0(a3.b.K1(Modifier).fillMaxWidth(), 8)
                    )
                }
                // Same as the debug view: the toolbar view belongs to the fragment and is only
                // hosted here.
                AndroidView(
                    factory = { fragment.beeperRoomToolbarView },
                    modifier = a3.b.K1(Modifier)
                        .fillMaxWidth()
                        .background(
                            ThemeUtils.getComposeColor(context, com.fenlavel.chat.R.attr.beeper_room_toolbar_background)
                        )
                )

                // toolbar menu items handed to the toolbar
                val menuItems = TimelineToolbarMenuItem.values()
                    .map {
                        // requireContext throws if the fragment is detached when this composes.
                        RoomToolbarMenuItem(
                            it.id,
                            fragment.requireContext().getString(it.textResourceId),
                            0
                        )
                    }
                    // filter whether this item should be visible
                    .filter { fragment.timelineViewModel.isMenuItemVisible(it.id) }

                RoomToolbar(
                    state = roomToolbarState,
                    menuItems = menuItems,
                    onMenuItemClick = {
                        fragment.onToolbarItemClicked(it)
                    },
                    navigateBack = {
                        fragment.onToolbarBackClicked()
                    }
                )

                // Only the DefaultRoom versus non-DefaultRoom split is animated. Moving between
                // other invite states does not crossfade.
                val isDefaultRoom = inviteState.value is InviteState.DefaultRoom
                // weight(1f) gives this area whatever height the toolbars leave.
                Crossfade(
                    targetState = isDefaultRoom,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The crossfade value is not passed in. Outgoing and incoming content both
                    // read the same current states.
                    ComposerContent(
                        notificationAreaState = notificationAreaState,
                        inviteState = inviteState,
                        bottomPanelState = bottomPanelState,
                        keyboardState = keyboardState,
                        beeperTimelineFragment = fragment,
                        cameraPermissionState = cameraPermissionState,
                        storagePermissionState = storagePermissionState,
                        userMediaListState = userMediaListState,
                        state = state,
                        composerCompletableItems = completableItems,
                        usersTyping = usersTyping,
                        warningState = warningStateCollected,
                        beeperSendMode = beeperSendMode,
                        lastVisibleDateState = lastVisibleDateState,
                        jumpToBottomState = jumpToBottomState,
                        context = context
                    )
                }
            }
            // Declared after the Column, so the confetti draws over the whole screen. It shows
            // only while the state is Started.
            if (confettiState.value is KonfettiState.Started) {
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = listOf(party),
                    updateListener = { fragment.onConfettiFinished() }
                )
            }
        }
    }

}
