package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import com.fenlavel.features.room.conversation.timeline.Reactions
import x0.d_2

/**
 * Wires the shared Reactions row to this voice item's data and callbacks.
 */
internal class ReactionsContent(private val item: MessageVoiceItem) {
    @Composable
    operator fun invoke(innerMessageLayout: d_2) {
        // Each handler keeps the item and reads its attributes when clicked, not when composed.
        Reactions(
            item.attributes.informationData.reactionsSummary,
            item.imageLoaderProvider.imageLoader,
            ReactionUrlResolver(item),
            ReactionPillAddHandler(item),
            ReactionPillRemoveHandler(item),
            AddMoreReactionsClick(item),
            ShowMoreReactionsClick(item),
            ShowLessReactionsClick(item),
        )
    }
}
