/*
 * Content lambda for a box that draws the reply preview of the given item. It passes the reply
 * state and the item's retriever, sent-by-me flag, color provider, reply click callback, movement
 * method and coroutine scope, together with the composer, to ReplyViewUI.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.BoxScope
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class ReplyPreviewContent(
    private val replyState: State<PreviewReplyUiState>,
    private val item: MessageImageVideoItem,
    private val dirty: Int
) : (BoxScope, Composer, Int) -> Unit {

    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping keeps the reply view drawn last time; for example changed = 0x10 gives 0x10
            // and 0x51 = 16, so it skips whenever the composer permits.
            composer.skipToGroupEnd()
        } else {
            // The flags word keeps the bits of dirty moved down three places and masked with 0xe,
            // then ORs in a fixed constant; for dirty = 0x10 that is 0x2 or 0x241040 = 0x241042.
            ReplyViewUI(
                replyState,
                item.replyPreviewRetriever,
                item.attributes.informationData.sentByMe,
                item.attributes.messageColorProvider,
                item.inReplyToClickCallback,
                item.movementMethod,
                item.coroutineScope,
                null,
                composer,
                (dirty shr 3 and 0xe) or 0x241040,
                128)
        }
    }
}
