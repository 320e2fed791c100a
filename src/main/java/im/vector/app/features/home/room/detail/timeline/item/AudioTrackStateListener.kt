/*
 * Bridges the playback tracker's listener callback into a MutableStateFlow, so each State passed
 * to onUpdate replaces the flow's current value for its collectors.
 */
package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State
import kotlinx.coroutines.flow.MutableStateFlow

class AudioTrackStateListener(private val audioTrackStateFlow: MutableStateFlow<State>) : Listener {
    override fun onUpdate(state: State) {
        audioTrackStateFlow.value = state
    }
}
