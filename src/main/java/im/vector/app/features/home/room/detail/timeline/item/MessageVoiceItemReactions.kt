/*
 * Draws the reaction row for a voice message from the summary in its information data and the
 * item's image loader. Every callback is a small adapter object around the same item and is
 * rebuilt each time the row composes. Each adapter reads the item's attributes only when its event
 * fires.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import com.fenlavel.features.room.conversation.timeline.Reactions

internal class MessageVoiceItemReactions(private val item: MessageVoiceItem) {
    @Composable
    fun Content() {
        Reactions(
                reactionsSummary = item.attributes.informationData.reactionsSummary,
                imageLoader = item.imageLoaderProvider.imageLoader,
                resolveMXCUrl = MessageVoiceItemReactionUrlResolver(item),
                onReactionClicked = MessageVoiceItemReactionClick(item),
                onUndoReactionClicked = MessageVoiceItemReactionRemoveClick(item),
                onAddMoreClicked = MessageVoiceItemAddMoreClick(item),
                onShowMoreClicked = MessageVoiceItemShowMoreClick(item),
                onShowLessClicked = MessageVoiceItemShowLessClick(item)
        )
    }
}
