package im.vector.app.features.home.room.list

import android.os.Parcelable
import im.vector.app.features.home.RoomListDisplayMode
import kotlinx.parcelize.Parcelize

/**
 * The room list fragment's arguments: how it groups its rooms, and whether opening a room finishes
 * the activity that shows the list.
 */
@Parcelize
data class RoomListParams(
        val displayMode: RoomListDisplayMode,
        val finishActivityOnRoomOpen: Boolean = false
) : Parcelable
