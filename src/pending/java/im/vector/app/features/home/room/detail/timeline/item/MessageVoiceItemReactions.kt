package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import com.fenlavel.features.room.conversation.timeline.Reactions

/**
 * Binds the item's reaction summary to Reactions. Each handler holds the item and reads
 * item.attributes only when it is invoked.
 */
internal class MessageVoiceItemReactions(private val item: MessageVoiceItem) {
    @Composable
    fun Content() {
        Reactions(
                reactions = item.attributes.informationData.reactionsSummary,
                imageLoader = item.imageLoaderProvider.imageLoader,
                resolveReactionUrl = MessageVoiceItemReactionUrlResolver(item),
                onReactionClicked = MessageVoiceItemReactionClick(item),
                onReactionRemoved = MessageVoiceItemReactionRemoveClick(item),
                onReactionCreated = MessageVoiceItemAddMoreClick(item),
                onShowMoreClicked = MessageVoiceItemShowMoreClick(item),
                onShowLessClicked = MessageVoiceItemShowLessClick(item)
        )
    }
}
