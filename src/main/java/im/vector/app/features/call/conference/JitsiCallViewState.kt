package im.vector.app.features.call.conference

import com.airbnb.mvrx.MavericksState

/**
 * The state of a Jitsi conference screen: the room and the widget of the conference.
 */
data class JitsiCallViewState(
        val roomId: String,
        val widgetId: String
) : MavericksState
