package im.vector.app.features.room

import im.vector.app.core.platform.VectorViewEvents

sealed class RequireActiveMembershipViewEvents : VectorViewEvents {
    /** The user is no longer in the room; [leftMessage] says why, when someone else removed them. */
    data class RoomLeft(val leftMessage: String?) : RequireActiveMembershipViewEvents()
}
