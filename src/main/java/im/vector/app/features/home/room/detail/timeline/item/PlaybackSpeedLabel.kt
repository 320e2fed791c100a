package im.vector.app.features.home.room.detail.timeline.item

internal object PlaybackSpeedLabel : (Float) -> String {
    override fun invoke(playbackSpeed: Float): String {
        // Matches exactly 1, 1.5 and 2; any other speed throws NotImplementedError.
        return when (playbackSpeed) {
            1f -> "1x"
            1.5f -> "1.5x"
            2f -> "2x"
            else -> TODO("PlaybackSpeedToggle: crash early")
        }
    }
}
