/*
 * Supplies the reaction row for a message as composable content. ReactionsContent wraps a text
 * item and VoiceReactionsContent wraps a voice item. Both call Reactions with the item's reaction
 * summary, its image loader, and one small adapter per action, each built on the same item.
 */
package im.vector.app.features.home.room.detail.timeline.item

import com.fenlavel.features.room.conversation.timeline.Reactions
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal class ReactionsContent(
    private val item: MessageTextItem,
) : (BoxScope, Composer, Int) -> Unit {
  override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Fresh adapters are built on every run of the body. Each one reads item.attributes when
      // invoked, not when built, so it sees the values current at click time.
      Reactions(item.attributes.informationData.reactionsSummary, item.imageLoaderProvider.imageLoader, ReactionResolveUrl(item), ReactionPillSelected(item), ReactionPillUnselected(item), ReactionsAddMore(item), ReactionsShowMore(item), ReactionsShowLess(item), composer, 72)
    }
  }
}

internal class VoiceReactionsContent(private val item: MessageVoiceItem) {
    @Composable
    operator fun invoke(innerMessageLayout: BoxScope) {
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
