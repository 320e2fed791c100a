/*
 * Runs the show-more handler from the item's reactions summary events. If either the events object
 * or that handler is null, nothing happens.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ReactionsShowMore(
    private val item: MessageTextItem,
) : () -> Unit {
  override fun invoke() {
    val reactionsSummaryEvents: ReactionsSummaryEvents? = item.attributes.reactionsSummaryEvents
    if (reactionsSummaryEvents != null) {
      val onShowMoreClicked = reactionsSummaryEvents.onShowMoreClicked
      if (onShowMoreClicked != null) {
        onShowMoreClicked.invoke()
      }
    }
  }
}
