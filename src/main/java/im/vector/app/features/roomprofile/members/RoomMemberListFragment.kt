/*
 * Screen listing the room's members by section. Search text becomes FilterMemberList actions, and
 * each new state goes to the controller and the room toolbar. Tapping a member opens
 * RoomMemberProfileActivity for that user in this room. The fragment registers itself as the
 * controller's callback while its view exists and unregisters when the view is destroyed.
 */
package im.vector.app.features.roomprofile.members

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.roomprofile.renderRoomToolbar
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

/**
 * The room's members, by section, searchable by name or id, under the room's name and avatar; a member opens
 * their profile.
 */
class RoomMemberListFragment : Hilt_RoomMemberListFragment<FragmentRoomSettingGenericBinding>(),
        RoomMemberListController.Callback {

    /**
     * Read in onViewCreated and invalidate, so it must be set before the view is created.
     */
    lateinit var roomMemberListController: RoomMemberListController
    lateinit var avatarRenderer: AvatarRenderer

    /**
     * The same arguments the view model's state is built from; only the room id is used here, for
     * the profile screen.
     */
    private val roomProfileArgs: RoomProfileArgs by args()
    private val viewModel: RoomMemberListViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Registered before the adapter is attached, so the first rows already forward their
        // clicks here.
        roomMemberListController.callback = this
        views.recyclerView.adapter = roomMemberListController.adapter
        views.searchView.queryHint = getString(R.string.room_member_list_search_hint)
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing, since filtering follows each keystroke.
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty text, as when the field is cleared, lets every member through again.
                viewModel.handle(RoomMemberListAction.FilterMemberList(newText))
                return true
            }
        })
    }

    override fun onDestroyView() {
        // Both are released so the controller, which may outlive the view, keeps no link to this
        // fragment.
        views.recyclerView.adapter = null
        roomMemberListController.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        roomMemberListController.setData(state)
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        // Returned so the withState block matches invalidate's Unit result.
        Unit
    }

    override fun onRoomMemberClicked(roomMember: RoomMemberSummary) {
        // The profile is opened for the member's user id together with this screen's room id.
        startActivity(RoomMemberProfileActivity.newIntent(requireContext(), RoomMemberProfileArgs(roomMember.userId, roomProfileArgs.roomId)))
    }

    /**
     * The function is JvmStatic, so Java callers reach it as a static method of the class.
     */
    companion object {
        /** A member dialog's button (`FragmentActionDialogClickListener`'s last kind); the list shows none yet: it closes the dialog. */
        @JvmStatic
        fun onMemberDialogClicked(fragment: RoomMemberListFragment, userId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
