/*
 * Forwards an add-more tap to the item's summary events handler; does nothing when either is null.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemAddMoreClick(private val item: MessageVoiceItem) : () -> Unit {
    override fun invoke() {
        item.attributes.reactionsSummaryEvents?.onAddMoreClicked?.invoke()
    }
}
