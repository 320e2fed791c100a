/*
 * Builds the rooms page list from its state, in a fixed order. The add-rooms button always comes
 * first. The last change's error follows when that change failed. The suggest and remove buttons
 * appear only while at least one listed room is picked. Then comes a row for each child room.
 * Every click goes to the listener, which the fragment sets to itself and clears when its view
 * goes; with no listener, clicks do nothing.
 */
package im.vector.app.features.spaces.manage

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The rooms of a space, each with its pick box and its "suggested" mark; above them the button that adds rooms, the
 * last change's error when it failed, and, while rooms are picked, the buttons that change them.
 */
class SpaceManageRoomsController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val errorFormatter: ErrorDescriber,
        private val stringProvider: StringProvider
) : TypedEpoxyController<SpaceManageRoomViewState>() {

    interface Listener {
        fun toggleSelection(childInfo: SpaceChildInfo)
        fun addExistingRooms()
        fun markSuggested(suggested: Boolean)
        fun removeFromSpace()
    }

    var listener: Listener? = null

    /**
     * childrenInfo gives null until loaded, so before that only the add button shows.
     */
    override fun buildModels(data: SpaceManageRoomViewState?) {
        val state = data ?: return
        val children = state.childrenInfo.invoke().orEmpty()
        // Disables the two change buttons while a change is Loading; the view model also ignores a
        // change sent then.
        val busy = state.actionState is Loading
        FormSubmitButtonItem_()
                .id("add_rooms")
                .buttonTitle(stringProvider.getString(R.string.space_add_existing_rooms))
                .buttonClickListener { listener?.addExistingRooms() }
                .addTo(this)
        // Copied to a local so the smart cast to Fail can reach its error.
        val actionState = state.actionState
        if (actionState is Fail) {
            UserListHeaderItem_()
                    .id("error")
                    .header(errorFormatter.describe(actionState.error))
                    .addTo(this)
        }
        // Only selected ids that are still among the children count, so a leftover id alone shows
        // no buttons.
        val picked = children.filter { it.childRoomId in state.selectedRooms }
        if (picked.isNotEmpty()) {
            // The button flips with the picks. If every picked room is suggested, it offers to
            // unmark them all; otherwise it offers to mark them all. Example: A suggested and B
            // not gives allSuggested false, so the button says "mark suggested" and sends true.
            val allSuggested = picked.all { it.suggested }
            FormSubmitButtonItem_()
                    .id("suggest")
                    .enabled(!busy)
                    .buttonTitle(stringProvider.getString(if (allSuggested) R.string.space_mark_not_suggested else R.string.space_mark_suggested))
                    .buttonClickListener { listener?.markSuggested(!allSuggested) }
                    .addTo(this)
            FormSubmitButtonItem_()
                    .id("remove")
                    .enabled(!busy)
                    .buttonTitle(stringProvider.getString(R.string.space_remove_rooms))
                    .buttonClickListener { listener?.removeFromSpace() }
                    .addTo(this)
        }
        // Each row's id is its room id, which keeps rows stable for Epoxy across rebuilds.
        children.forEach { child ->
            RoomManageSelectionItem_()
                    .id(child.childRoomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(MatrixItem.RoomItem(child.childRoomId, child.name, child.avatarUrl))
                    .selected(child.childRoomId in state.selectedRooms)
                    .suggested(child.suggested)
                    .itemClickListener { listener?.toggleSelection(child) }
                    .addTo(this)
        }
    }
}
