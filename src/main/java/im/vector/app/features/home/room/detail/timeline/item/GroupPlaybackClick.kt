/*
 * Adapts the item's playback control click listener to a no-argument function for the group
 * layout, passing the holder's view; does nothing while it is null.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem.ComposeHolder

internal class GroupPlaybackClick(
    private val item: MessageVoiceItem,
    private val holder: ComposeHolder
) : () -> Unit {
    override fun invoke() {
        item.playbackControlButtonClickListener?.invoke(holder.view)
    }
}
