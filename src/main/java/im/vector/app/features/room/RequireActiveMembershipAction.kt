package im.vector.app.features.room

import im.vector.app.core.platform.VectorViewModelAction

sealed class RequireActiveMembershipAction : VectorViewModelAction {
    /** The screen now shows the room [roomId]. */
    data class ChangeRoom(val roomId: String) : RequireActiveMembershipAction()
}
