/*
 * Forwards text-bubble clicks to the media callback, but only when the item is not a sticker.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class TextBubbleMediaClick(private val item: MessageImageVideoItem, private val onMediaClick: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        if (!item.sticker) {
            onMediaClick()
        }
    }
}
