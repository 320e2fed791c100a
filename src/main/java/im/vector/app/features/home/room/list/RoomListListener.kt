package im.vector.app.features.home.room.list

import model.SuggestedRoom
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * What the user does with the rooms of the room list.
 */
interface RoomListListener {
    fun onRoomClicked(room: RoomSummary)

    /** Returns true when the long click was handled. */
    fun onRoomLongClicked(room: RoomSummary): Boolean

    fun onRejectRoomInvitation(room: RoomSummary)

    fun onAcceptRoomInvitation(room: RoomSummary)

    fun onJoinSuggestedRoom(room: SuggestedRoom)

    fun onSuggestedRoomClicked(room: SuggestedRoom)
}
