/*
 * Computes the played part of a waveform: each call reads the current playback State and returns
 * the leading slice of sampledAmplitudes up to the bar index for that state's percentage. Idle,
 * Paused and Playing all cut the list the same way, and any other state yields an empty list.
 * Because the state is read on every call, the same provider gives a longer or shorter slice as
 * playback moves.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State.Idle
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State.Paused
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State.Playing

internal class PlaybackTicksProvider(
    private val audioTrackState: () -> State,
    private val sampledAmplitudes: List<Float>,
    private val indexOfPlayback: (Float) -> Int
) : () -> List<Float> {
    override fun invoke(): List<Float> {
        // subList returns a view from index 0, so the index from indexOfPlayback must not exceed
        // sampledAmplitudes.size; with 30 amplitudes and an index of 40, subList throws.
        return when (val audioTrackState = audioTrackState.invoke()) {
            is Idle ->
                sampledAmplitudes.subList(
                    fromIndex = 0,
                    toIndex = indexOfPlayback(audioTrackState.percentage)
                )
            is Paused ->
                sampledAmplitudes.subList(
                    fromIndex = 0,
                    toIndex = indexOfPlayback(audioTrackState.percentage)
                )
            is Playing ->
                sampledAmplitudes.subList(
                    fromIndex = 0,
                    toIndex = indexOfPlayback(audioTrackState.percentage)
                )
            else -> emptyList()
        }
    }
}
