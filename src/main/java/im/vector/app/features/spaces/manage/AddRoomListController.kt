package im.vector.app.features.spaces.manage

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem
import javax.inject.Inject

/**
 * One section of the rooms that can be added to a space (its spaces, rooms or direct chats): a header, then each
 * room with its pick box; nothing when the section is empty.
 */
class AddRoomListController @Inject constructor(
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<AddRoomListController.Data>() {

    data class Data(val rooms: List<RoomSummary>, val selection: Map<String, Boolean>)

    interface Listener {
        fun onItemSelected(roomSummary: RoomSummary)
    }

    var listener: Listener? = null
    var sectionName: String? = null

    override fun buildModels(data: Data?) {
        val rooms = data?.rooms.orEmpty()
        if (rooms.isEmpty()) return
        UserListHeaderItem_()
                .id("header")
                .header(sectionName)
                .addTo(this)
        rooms.forEach { room ->
            RoomSelectionItem_()
                    .id(room.roomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(room.toMatrixItem())
                    .selected(data?.selection?.get(room.roomId) == true)
                    .itemClickListener { listener?.onItemSelected(room) }
                    .addTo(this)
        }
    }
}
