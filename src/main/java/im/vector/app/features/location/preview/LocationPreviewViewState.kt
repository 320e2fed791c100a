package im.vector.app.features.location.preview

import com.airbnb.mvrx.MavericksState

/**
 * The state of the location preview: the room and the event of the shared location.
 */
data class LocationPreviewViewState(
        val roomId: String,
        val eventId: String
) : MavericksState
