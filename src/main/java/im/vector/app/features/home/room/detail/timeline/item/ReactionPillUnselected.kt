/*
 * Works the same way as ReactionPillSelected, but passes false: the reaction key and information
 * data go to the item's reaction pill callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.TimelineEventController

internal class ReactionPillUnselected(
    private val item: MessageTextItem,
) : (String) -> Unit {
  override fun invoke(reactionKey: String) {
    val reactionPillCallback: TimelineEventController.ReactionPillCallback? = item.attributes.reactionPillCallback
    // A null callback makes the call a no-op.
    if (reactionPillCallback != null) {
      reactionPillCallback.onClickOnReactionPill(item.attributes.informationData, reactionKey, false)
    }
  }
}
