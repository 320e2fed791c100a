/*
 * Builds the leave screen's list from SpaceLeaveAdvanceViewState: a header, one row per joined
 * room of the space, and the leave button. Taps are forwarded to the listener, which the fragment
 * sets and clears along with its view. The controller only reads state and never changes the
 * selection itself.
 */
package im.vector.app.features.spaces.leave

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.spaces.manage.RoomSelectionItem_
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.util.toMatrixItem
import javax.inject.Inject

/**
 * The rooms of the space that can be left with it, each with its pick box, and the button that leaves.
 */
class SelectChildrenController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider
) : TypedEpoxyController<SpaceLeaveAdvanceViewState>() {

    /**
     * Implemented by the fragment, which turns each call into a view model action.
     */
    interface Listener {
        fun onItemSelected(roomId: String)
        fun onLeave()
    }

    var listener: Listener? = null

    override fun buildModels(data: SpaceLeaveAdvanceViewState?) {
        // Nothing is drawn until state has been set.
        val state = data ?: return
        // invoke() gives the list only when allChildren carries a value. Otherwise children is
        // empty, and the header shows the no-rooms text.
        val children = state.allChildren.invoke().orEmpty()
        UserListHeaderItem_()
                .id("header")
                .header(stringProvider.getString(if (children.isEmpty()) R.string.space_leave_no_rooms else R.string.space_leave_pick_rooms))
                .addTo(this)
        // Row ids are room ids, so Epoxy matches each room's row across rebuilds. A row is ticked
        // while its id is in selectedRooms.
        children.forEach { room ->
            RoomSelectionItem_()
                    .id(room.roomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(room.toMatrixItem())
                    .selected(room.roomId in state.selectedRooms)
                    .itemClickListener { listener?.onItemSelected(room.roomId) }
                    .addTo(this)
        }
        // The button is disabled only while leaving is Loading, so a second leave cannot start.
        // After a failure it is enabled again.
        FormSubmitButtonItem_()
                .id("leave")
                .enabled(state.leaveState !is Loading)
                .buttonTitle(stringProvider.getString(R.string.space_leave_action))
                .buttonClickListener { listener?.onLeave() }
                .addTo(this)
    }
}
