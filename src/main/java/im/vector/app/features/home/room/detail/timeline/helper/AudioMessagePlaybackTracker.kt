package im.vector.app.features.home.room.detail.timeline.helper

import javax.inject.Inject

/**
 * Holds the playback state of the timeline's audio messages, which their items listen to, and tells the
 * screens that track it whether audio is playing or recording.
 */
class AudioMessagePlaybackTracker @Inject constructor() {

    private val activityListeners = mutableListOf<ActivityListener>()

    fun trackActivity(listener: ActivityListener) {
        activityListeners.add(listener)
    }

    fun untrackActivity(listener: ActivityListener) {
        activityListeners.remove(listener)
    }

    interface Listener {

        fun onUpdate(state: State)

        sealed class State {
            data class Idle(val percentage: Float) : State()
            data class Playing(val percentage: Float) : State()
            data class Paused(val percentage: Float) : State()
        }
    }

    interface ActivityListener {
        fun onUpdate(state: Boolean)
    }
}
