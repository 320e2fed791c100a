package im.vector.app.features.devtools

import im.vector.app.core.platform.VectorViewEvents

sealed interface RoomDevToolViewEvents : VectorViewEvents {
    /** Back from the first page: the tools close. */
    object Dismiss : RoomDevToolViewEvents
    data class ShowAlertMessage(val message: String) : RoomDevToolViewEvents
    data class ShowSnackMessage(val message: String) : RoomDevToolViewEvents
}
