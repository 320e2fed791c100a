package im.vector.app.features.home.room.detail

import android.content.Context
import androidx.compose.material.ModalBottomSheetKt
import b1.g_2
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.screen.conversation.MessageSentEventState
import com.fenlavel.ui.compose.screen.conversation.SMSConversationViewModel
import app.composer.ComposerMode
import app.composer.PanelState
import app.ui.text.ConversationState
import app.ui.text.MessageDetailState
import e1.w_2
import im.vector.app.core.ui.views.NotificationAreaView
import im.vector.app.features.themes.ThemeUtils
import iz.b
import Composer
import k1.f1
import k1.g0_2
import vl.a_2
import z1.r_2
import androidx.compose.runtime.Composer

/**
 * Draws the conversation inside a modal bottom sheet. ContextualMenuContent and SheetBody are the
 * two composable slots. Every state this class holds is passed straight through to one of them, so
 * a new screen state must be added here and at the slot that uses it.
 */
internal class ComposerSheetContent(
    private val context: Context,
    private val bottomState: w_2,
    private val contextualMenuState: g0_2<MessageDetailState?>,
    private val fragment: NativeSMSRoomTimelineFragment,
    private val confettiState: f1<KonfettiState>,
    private val party: b,
    private val notificationAreaState: f1<NotificationAreaView.State>,
    private val bottomPanelState: f1<PanelState>,
    private val keyboardState: f1<Boolean>,
    private val cameraPermissionState: f1<Permission<PermissionType.CameraPermission>>,
    private val storagePermissionState: f1<Permission<PermissionType.StoragePermission>>,
    private val userMediaListState: f1<List<LocalMedia>>,
    private val state: f1<ComposerMode>,
    private val usersTyping: f1<List<String>>,
    private val warningStateCollected: f1<WarningState>,
    private val beeperSendMode: ComposerMode,
    private val timelineState: f1<ConversationState>,
    private val conversationViewModel: SMSConversationViewModel,
    private val messageSentEventState: g0_2<MessageSentEventState?>,
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, changed: Int) {
        // Nothing to redraw when the composer allows skipping this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scrim uses 0.4f alpha, so the content behind the open sheet stays partly
            // visible.
            val scrimColor = r_2.a(r_2.b_4, 0.4f)
            val conversationBackground = ThemeUtils.getComposeColor(
                context,
                R.attr.beeper_conversation_background,
            )
            // Only the two top corners are rounded, at 24 each, so the sheet sits flush against
            // the bottom edge.
            val shape = g_2.b(24f, 24f, 0f, 0f)

            ModalBottomSheetKt.a(
                a_2.X(composer, -1489331831, ContextualMenuContent(contextualMenuState, context, fragment)),
                null,
                bottomState,
                shape,
                20f,
                conversationBackground,
                0L,
                scrimColor,
                a_2.X(
                    composer,
                    512787985,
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
