package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import com.fenlavel.ui.compose.screen.conversation.TextMessageKt
import org.gallarel.android.sdk.api.session.room.send.SendState

internal class TextMessageBubble(
    private val item: MessageImageVideoItem,
    private val context: Context,
    private val isOutgoing: Boolean,
    private val text: String,
    private val onContentLongClicked: () -> Unit,
    private val dirty1: Int,
    private val onMediaClick: () -> Unit
) : (x0.d_2, k1.d_2, Int) -> Unit {

    override operator fun invoke(scope: x0.d_2, composer: k1.d_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.A()
        } else {
            // Text colour is always computed for SYNCED, so it does not follow the real send
            // state; sent below does.
            val messageTextColor = item.attributes.messageColorProvider
                .getMessageTextColor(context, SendState.SYNCED, isOutgoing)
            val linkTextColor = item.attributes.messageColorProvider.getLinkTextColor(isOutgoing)
            val sent = item.attributes.informationData.sendState.isSent
            val modifier = androidx.compose.foundation.layout.c_2.d(vl.a_2.T0(u1.d_2.a_2.H, 8f, 4f, 8f, 6f))
            // onContentLongClicked is passed unwrapped. The flags use 458752 (0x70000) and
            // 100663296 (0x6000000): bits 10-12 of dirty1 move to bits 16-18 (dirty1 0x400 gives
            // 0x10000), then 0x6000000 is merged in.
            TextMessageKt.TextMessage(
                text,
                messageTextColor,
                linkTextColor,
                sent,
                TextBubbleMediaClick(item, onMediaClick),
                onContentLongClicked,
                modifier,
                false,
                true,
                composer,
                dirty1 shl 6 and 458752 or 100663296,
                128)
        }
    }
}
