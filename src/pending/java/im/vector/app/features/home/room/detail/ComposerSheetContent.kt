/*
 * Lays out the conversation screen as a Material modal bottom sheet. The sheet shows the
 * contextual menu content, and SheetBody, the screen behind it, gets the confetti, panel,
 * keyboard, permission, media, typing, warning, timeline and sent-event states. Every state comes
 * in through the constructor and is only handed on, so this class reads none of them itself. Both
 * content lambdas are wrapped with composableLambda against the current composer, and bottomState
 * controls whether the sheet is hidden or shown.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import b1.g_2
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.screen.conversation.MessageSentEventState
import com.fenlavel.ui.compose.screen.conversation.SMSConversationViewModel
import app.composer.ComposerMode
import app.composer.PanelState
import app.ui.text.ConversationState
import app.ui.text.MessageDetailState
import im.vector.app.core.ui.views.NotificationAreaView
import im.vector.app.features.themes.ThemeUtils
import nl.dionsegijn.konfetti.core.Party
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

/**
 * Has the (Composer, Int) shape of a composable body. contextualMenuState goes to both the menu
 * and SheetBody as the same MutableState instance, so either can observe changes the other makes
 * to the selected message detail.
 */
internal class ComposerSheetContent(
    private val context: Context,
    private val bottomState: ModalBottomSheetState,
    private val contextualMenuState: MutableState<MessageDetailState?>,
    private val fragment: NativeSMSRoomTimelineFragment,
    private val confettiState: State<KonfettiState>,
    private val party: Party,
    private val notificationAreaState: State<NotificationAreaView.State>,
    private val bottomPanelState: State<PanelState>,
    private val keyboardState: State<Boolean>,
    private val cameraPermissionState: State<Permission<PermissionType.CameraPermission>>,
    private val storagePermissionState: State<Permission<PermissionType.StoragePermission>>,
    private val userMediaListState: State<List<LocalMedia>>,
    private val state: State<ComposerMode>,
    private val usersTyping: State<List<String>>,
    private val warningStateCollected: State<WarningState>,
    private val beeperSendMode: ComposerMode,
    private val timelineState: State<ConversationState>,
    private val conversationViewModel: SMSConversationViewModel,
    private val messageSentEventState: MutableState<MessageSentEventState?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the composer allows skipping this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Dims the screen behind the sheet with black at 40 percent alpha while the sheet is
            // shown.
            val scrimColor = Color.Black.copy(alpha = 0.4f)
            // The sheet background follows the theme attribute beeper_conversation_background,
            // resolved against the stored context.
            val conversationBackground = ThemeUtils.getComposeColor(
                context,
                R.attr.beeper_conversation_background,
            )
            val shape = g_2.b(24f, 24f, 0f, 0f)

            // Arguments follow the Material parameter order: menu as sheet content, no modifier,
            // bottomState, the shape, 20 elevation, the theme background, a 0L content color, the
            // scrim color and SheetBody as the main content.
            ModalBottomSheetLayout(
                composableLambda(composer, -1489331831, true, ContextualMenuContent(contextualMenuState, context, fragment)),
                null,
                bottomState,
                shape,
                20f,
                conversationBackground,
                0L,
                scrimColor,
                composableLambda(
                    composer,
                    512787985,
                    true,
                    SheetBody(
                        confettiState,
                        party,
                        fragment,
                        context,
                        notificationAreaState,
                        bottomPanelState,
                        keyboardState,
                        cameraPermissionState,
                        storagePermissionState,
                        userMediaListState,
                        state,
                        usersTyping,
                        warningStateCollected,
                        beeperSendMode,
                        timelineState,
                        contextualMenuState,
                        conversationViewModel,
                        messageSentEventState,
                    ),
                ),
                composer,
                113270790,
                66,
            )
        }
    }
}
