package im.vector.app.features.call

import com.airbnb.mvrx.MavericksState

/**
 * The state of the call screen: the call it shows and the room the call is in.
 */
data class VectorCallViewState(
        val callId: String,
        val roomId: String
) : MavericksState
