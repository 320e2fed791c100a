package im.vector.app.features.roomprofile

/**
 * A page of the room's profile that the profile screen asks its activity to open.
 */
sealed class RoomProfileSharedAction {
    object OpenRoomMembers : RoomProfileSharedAction()
    object OpenRoomNotificationSettings : RoomProfileSharedAction()
    object OpenBannedRoomMembers : RoomProfileSharedAction()
    object OpenRoomAliasesSettings : RoomProfileSharedAction()
    object OpenRoomPermissionsSettings : RoomProfileSharedAction()
    object OpenRoomUploads : RoomProfileSharedAction()
    object OpenRoomSettings : RoomProfileSharedAction()
}
