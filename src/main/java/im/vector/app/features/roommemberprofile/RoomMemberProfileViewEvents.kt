package im.vector.app.features.roommemberprofile

import im.vector.app.core.platform.VectorViewEvents

/** What the member's profile shows once an action is done or asks about. */
sealed class RoomMemberProfileViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : RoomMemberProfileViewEvents()
    data class OpenRoom(val roomId: String) : RoomMemberProfileViewEvents()
    data class StartVerification(val userId: String) : RoomMemberProfileViewEvents()
    data class ShowPowerLevelValidation(val currentValue: Int, val newValue: Int) : RoomMemberProfileViewEvents()
}
