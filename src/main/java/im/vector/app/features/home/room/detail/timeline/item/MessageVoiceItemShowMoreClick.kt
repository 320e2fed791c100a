/*
 * Forwards a show-more tap the same way; nothing happens if no handler is set.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemShowMoreClick(private val item: MessageVoiceItem) : () -> Unit {
    override fun invoke() {
        item.attributes.reactionsSummaryEvents?.onShowMoreClicked?.invoke()
    }
}
