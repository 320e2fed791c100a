/*
 * Forwards a click to the item's show-more reactions callback, skipping it when either part is
 * null.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ShowMoreReactionsClick(private val item: MessageVoiceItem) : () -> Unit {
    override fun invoke() {
        val reactionsSummaryEvents = item.attributes.reactionsSummaryEvents
        reactionsSummaryEvents?.onShowMoreClicked?.invoke()
    }
}
