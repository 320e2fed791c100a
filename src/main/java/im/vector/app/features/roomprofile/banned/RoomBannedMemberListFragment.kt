/*
 * Screen listing the users banned from a room. Each change to the search text goes to the view
 * model as a Filter action. Each new state rebuilds the list through the controller and redraws
 * the room toolbar. The controller and the avatar renderer are lateinit fields, and both must be
 * set before the view is created.
 */
package im.vector.app.features.roomprofile.banned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.renderRoomToolbar

/**
 * The users banned from the room, searchable by name or id, under the room's name and avatar.
 */
class RoomBannedMemberListFragment : Hilt_RoomBannedMemberListFragment<FragmentRoomSettingGenericBinding>() {

    /**
     * Read in onViewCreated and invalidate; accessing it before it is set throws.
     */
    lateinit var roomMemberListController: RoomBannedMemberListController
    lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomBannedMemberListViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = roomMemberListController.adapter
        views.searchView.queryHint = getString(R.string.room_member_list_search_hint)
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, because filtering already follows every keystroke.
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the field sends an empty text, which shows every banned member again.
                viewModel.handle(RoomBannedMemberListAction.Filter(newText))
                return true
            }
        })
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the controller outlive this view without holding onto it.
        views.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        roomMemberListController.setData(state)
        // The summary is null until the view model has loaded it.
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        // Returned so the withState block yields Unit, as invalidate's override requires.
        Unit
    }
}
