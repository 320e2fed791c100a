/*
 * Runs the playback-control click callback once and returns its result.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal fun PlaybackControlClickForwarder(onPlaybackControlButtonClicked: () -> Unit) =
    onPlaybackControlButtonClicked()
