package im.vector.app.features.home.room.detail.timeline.edithistory

import com.airbnb.mvrx.MavericksState

/**
 * The event of the room [roomId] whose edits the edit history sheet lists.
 */
data class ViewEditHistoryViewState(
        val eventId: String,
        val roomId: String
) : MavericksState
