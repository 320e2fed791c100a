/*
 * Forwards a click on a reaction pill to the item's reaction pill callback, passing the message's
 * information data, the reaction key and the flag true.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.TimelineEventController

internal class ReactionPillSelected(
    private val item: MessageTextItem,
) : (String) -> Unit {
  override fun invoke(reactionKey: String) {
    val reactionPillCallback: TimelineEventController.ReactionPillCallback? = item.attributes.reactionPillCallback
    // If the item has no callback, the click is dropped.
    if (reactionPillCallback != null) {
      reactionPillCallback.onClickOnReactionPill(item.attributes.informationData, reactionKey, true)
    }
  }
}
