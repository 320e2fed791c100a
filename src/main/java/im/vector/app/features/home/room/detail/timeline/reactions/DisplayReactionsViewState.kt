package im.vector.app.features.home.room.detail.timeline.reactions

import com.airbnb.mvrx.MavericksState

/**
 * The event of the room [roomId] whose reactions the reactions sheet lists.
 */
data class DisplayReactionsViewState(
        val eventId: String,
        val roomId: String
) : MavericksState
