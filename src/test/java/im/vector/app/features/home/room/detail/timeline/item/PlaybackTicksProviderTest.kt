/*
 * Checks that PlaybackTicksProvider hands back the part of a waveform played so far, re-reading
 * the tracked state on each call.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackTicksProviderTest {

    @Test
    fun theWaveformIsPlayedUpToTheTrackedPercentage() {
        var state: State = State.Playing(0.5f)
        // Worked example: 0.5 × 4 = 2 gives the first two ticks, and once paused, 0.75 × 4 = 3
        // gives three.
        val ticks = PlaybackTicksProvider({ state }, listOf(1f, 2f, 3f, 4f)) { (it * 4).toInt() }

        assertEquals(listOf(1f, 2f), ticks())
        state = State.Paused(0.75f)
        assertEquals(listOf(1f, 2f, 3f), ticks())
    }
}
