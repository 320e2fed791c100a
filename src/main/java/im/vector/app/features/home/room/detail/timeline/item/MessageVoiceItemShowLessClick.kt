/*
 * Forwards a show-less tap to the item's summary events; does nothing when either is null.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemShowLessClick(private val item: MessageVoiceItem) : () -> Unit {
    override fun invoke() {
        item.attributes.reactionsSummaryEvents?.onShowLessClicked?.invoke()
    }
}
