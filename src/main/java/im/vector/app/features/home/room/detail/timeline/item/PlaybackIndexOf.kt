/*
 * Maps a playback fraction to a bar index by scaling and truncating: 0.5 with 40 bars gives 20,
 * 1.2 is clamped to 40 and -0.1 to 0.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class PlaybackIndexOf(private val maxVisibleBarCount: Float) : (Float) -> Int {
    override fun invoke(percentage: Float): Int {
        return (percentage * maxVisibleBarCount)
            .toInt()
            .coerceIn(0, maxVisibleBarCount.toInt())
    }
}
