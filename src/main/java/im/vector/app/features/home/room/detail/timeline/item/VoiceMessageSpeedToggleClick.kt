/*
 * Calls the item's playback speed toggle listener when invoked, doing nothing if none is set.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class VoiceMessageSpeedToggleClick(
    private val item: MessageVoiceItem,
) : () -> Unit {
    override fun invoke() {
        item.togglePlaybackSpeedListener?.invoke()
    }
}
