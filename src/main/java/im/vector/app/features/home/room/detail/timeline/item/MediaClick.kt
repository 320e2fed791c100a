/*
 * Forwards a click to the media callback unless the item is a sticker.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MediaClick(private val item: MessageImageVideoItem, private val onMediaClick: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        if (!item.sticker) {
            onMediaClick()
        }
    }
}
