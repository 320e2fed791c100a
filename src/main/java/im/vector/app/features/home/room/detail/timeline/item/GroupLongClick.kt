/*
 * Adapts the item's long-click listener to a no-argument function for the group layout, passing
 * the holder's view; does nothing while no listener is set.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem.ComposeHolder

internal class GroupLongClick(
    private val item: MessageVoiceItem,
    private val holder: ComposeHolder
) : () -> Unit {
    override fun invoke() {
        item.attributes.itemLongClickListener?.onLongClick(holder.view)
    }
}
