/*
 * Wraps the playback-control callback as a class implementing a no-argument function type.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class PlaybackControlClick(private val onPlaybackControlButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPlaybackControlButtonClicked.invoke()
    }
}
