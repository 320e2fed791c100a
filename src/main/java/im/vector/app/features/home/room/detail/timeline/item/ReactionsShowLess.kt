/*
 * Runs the show-less handler from the item's reactions summary events. If either the events object
 * or that handler is null, nothing happens.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ReactionsShowLess(
    private val item: MessageTextItem,
) : () -> Unit {
  override fun invoke() {
    val reactionsSummaryEvents: ReactionsSummaryEvents? = item.attributes.reactionsSummaryEvents
    if (reactionsSummaryEvents != null) {
      val onShowLessClicked = reactionsSummaryEvents.onShowLessClicked
      if (onShowLessClicked != null) {
        onShowLessClicked.invoke()
      }
    }
  }
}
