package im.vector.app.features.roommemberprofile

import im.vector.app.core.platform.VectorViewModelAction

/** What the user does on a member's profile. */
sealed class RoomMemberProfileAction : VectorViewModelAction {
    object OpenOrCreateDm : RoomMemberProfileAction()
    object IgnoreUser : RoomMemberProfileAction()
    object BanOrUnbanUser : RoomMemberProfileAction()
    object KickUser : RoomMemberProfileAction()
    object VerifyUser : RoomMemberProfileAction()

    /** Gives the member [newValue]; when [askForValidation], a level as high as the user's own is asked about first. */
    data class SetPowerLevel(val previousValue: Int, val newValue: Int, val askForValidation: Boolean) : RoomMemberProfileAction()
}
