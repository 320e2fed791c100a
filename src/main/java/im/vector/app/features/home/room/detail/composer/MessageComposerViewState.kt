package im.vector.app.features.home.room.detail.composer

import com.airbnb.mvrx.MavericksState

/**
 * The composer of a room.
 */
data class MessageComposerViewState(
        val roomId: String = ""
) : MavericksState
