/*
 * Forwards a media click to onMediaClick only when the item is not a sticker. Clicks on stickers
 * do nothing.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class GroupImageVideoMessageLayoutMediaClickLambda(
        private val item: MessageImageVideoItem,
        private val onMediaClick: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        if (!item.sticker) onMediaClick()
    }
}
