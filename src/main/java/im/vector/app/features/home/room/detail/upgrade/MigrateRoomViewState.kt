package im.vector.app.features.home.room.detail.upgrade

import com.airbnb.mvrx.MavericksState

/**
 * The room to upgrade and the version it goes to.
 */
data class MigrateRoomViewState(
        val roomId: String = "",
        val newVersion: String = ""
) : MavericksState
