package im.vector.app.features.home.room.detail.timeline.helper

import javax.inject.Inject

/**
 * Holds the playback state of the timeline's audio messages, which their items listen to, and tells the
 * screens that track it whether audio is playing or recording.
 */
class AudioMessagePlaybackTracker @Inject constructor() {

    private val activityListeners = mutableListOf<ActivityListener>()
    private val listeners = mutableMapOf<String, Listener>()
    private val states = mutableMapOf<String, Listener.State>()

    /** [listener] follows the playback of the audio message [id], told its state now. */
    fun track(id: String, listener: Listener) {
        listeners[id] = listener
        listener.onUpdate(getPlaybackState(id))
    }

    fun untrack(id: String) {
        listeners.remove(id)
    }

    fun getPlaybackState(id: String): Listener.State = states[id] ?: Listener.State.Idle(0f)

    /** The audio message [id] is now in [state]: its listener is told, and the screens whether any audio plays. */
    fun update(id: String, state: Listener.State) {
        states[id] = state
        listeners[id]?.onUpdate(state)
        val playing = states.values.any { it is Listener.State.Playing }
        activityListeners.toList().forEach { it.onUpdate(playing) }
    }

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
