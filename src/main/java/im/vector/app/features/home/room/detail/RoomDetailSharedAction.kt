package im.vector.app.features.home.room.detail

/**
 * Actions the room screen's parts send to the room screen.
 */
sealed class RoomDetailSharedAction {
    data class SwitchToRoom(val roomId: String) : RoomDetailSharedAction()
    data class OpenUserProfile(val userId: String) : RoomDetailSharedAction()
}
