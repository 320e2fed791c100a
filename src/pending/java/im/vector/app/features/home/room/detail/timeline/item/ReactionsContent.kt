package im.vector.app.features.home.room.detail.timeline.item

import com.fenlavel.features.room.conversation.timeline.Reactions

internal class ReactionsContent(
    private val item: MessageTextItem,
) : (x0.d_2, k1.d_2, Int) -> Unit {
  override fun invoke(scope: x0.d_2, composer: k1.d_2, changed: Int) {
    if ((changed and 0x51) == 16 && composer.h()) {
      composer.A()
    } else {
      // New callback objects are built on every run of this body, and each reads item.attributes
      // only when invoked.
      Reactions(item.attributes.informationData.reactionsSummary, item.imageLoaderProvider.imageLoader, ReactionResolveUrl(item), ReactionPillSelected(item), ReactionPillUnselected(item), ReactionsAddMore(item), ReactionsShowMore(item), ReactionsShowLess(item), composer, 72)
    }
  }
}
