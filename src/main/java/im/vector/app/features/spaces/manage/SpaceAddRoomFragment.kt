/*
 * Lets the user pick existing rooms to add to the space and save them, or go on to create a new
 * room. The state of SpaceAddRoomsViewModel holds three lists (spaces, rooms and direct chats)
 * plus one selection map. Each list goes to its own AddRoomListController, and the three adapters
 * are joined one after another in a ConcatAdapter. Filter text, picks and Save are sent to that
 * view model, while going back and creating a room go to the activity's
 * SpaceManageSharedViewModel. A successful save goes back, and a failed one shows a snackbar.
 */
package im.vector.app.features.spaces.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentSpaceAddRoomsBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * The user's rooms that can be added to the space, by kind, with a filter; the toolbar's action adds the picked ones.
 * A room that does not exist yet can be created from here.
 */
class SpaceAddRoomFragment : Hilt_SpaceAddRoomFragment<FragmentSpaceAddRoomsBinding>(), AddRoomListController.Listener {

    @Inject lateinit var spaceEpoxyController: AddRoomListController
    @Inject lateinit var roomEpoxyController: AddRoomListController
    @Inject lateinit var dmEpoxyController: AddRoomListController

    private val viewModel: SpaceAddRoomsViewModel by fragmentViewModel()
    /**
     * Shared with the activity, which handles navigation across the space managing screens.
     */
    private val sharedViewModel: SpaceManageSharedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentSpaceAddRoomsBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spaceEpoxyController.sectionName = getString(R.string.space_add_section_spaces)
        roomEpoxyController.sectionName = getString(R.string.space_add_section_rooms)
        dmEpoxyController.sectionName = getString(R.string.space_add_section_dms)
        listOf(spaceEpoxyController, roomEpoxyController, dmEpoxyController).forEach { it.listener = this }
        views.roomList.layoutManager = LinearLayoutManager(requireContext())
        // Sections follow in the order spaces, rooms, direct chats. An empty section adds no rows,
        // header included.
        views.roomList.adapter = ConcatAdapter(spaceEpoxyController.adapter, roomEpoxyController.adapter, dmEpoxyController.adapter)
        views.toolbar.setTitle(R.string.space_add_existing_rooms)
        views.toolbar.setNavigationOnClickListener { sharedViewModel.handle(SpaceManageSharedAction.HandleBack) }
        views.toolbar.inflateMenu(R.menu.menu_space_add_room)
        // Returns true only for the save item, which marks that click as handled. Other items are
        // not consumed.
        views.toolbar.setOnMenuItemClickListener { item ->
            (item.itemId == R.id.spaceAddRoomSave).also { if (it) viewModel.handle(SpaceAddRoomActions.Save) }
        }
        views.createNewRoomButton.setText(R.string.space_add_create_room)
        views.createNewRoomButton.setOnClickListener {
            // The current filter text is passed along with CreateRoom, or an empty string when
            // there is no query.
            sharedViewModel.handle(SpaceManageSharedAction.CreateRoom(views.publicRoomsFilter.query?.toString().orEmpty()))
        }
        views.publicRoomsFilter.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing, because the filter is already applied on each change.
            // Returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String) = true
            override fun onQueryTextChange(newText: String): Boolean {
                // Each change sends the full text, and the view model does the filtering.
                viewModel.handle(SpaceAddRoomActions.UpdateFilter(newText))
                return true
            }
        })
        viewModel.observeViewEvents { event ->
            when (event) {
                SpaceAddRoomsViewEvents.SavedDone -> sharedViewModel.handle(SpaceManageSharedAction.HandleBack)
                is SpaceAddRoomsViewEvents.SaveFailed -> showErrorInSnackbar(event.throwable)
            }
        }
    }

    override fun onDestroyView() {
        views.roomList.adapter = null
        // The controllers live as long as the fragment, so their listeners are cleared here and do
        // not keep the fragment after its view is gone.
        listOf(spaceEpoxyController, roomEpoxyController, dmEpoxyController).forEach { it.listener = null }
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        spaceEpoxyController.setData(AddRoomListController.Data(state.spaces, state.selectionList))
        roomEpoxyController.setData(AddRoomListController.Data(state.rooms, state.selectionList))
        dmEpoxyController.setData(AddRoomListController.Data(state.dms, state.selectionList))
        // Save is enabled only while no save is running and at least one entry in the map is true.
        // For example, {a=true, b=false} enables it, while {b=false} or an empty map does not. All
        // three sections share this one map.
        views.toolbar.menu.findItem(R.id.spaceAddRoomSave)?.isEnabled = state.isSaving !is Loading && state.selectionList.any { it.value }
    }

    override fun onItemSelected(roomSummary: RoomSummary) = viewModel.handle(SpaceAddRoomActions.ToggleSelection(roomSummary))

    companion object {
        /** An observer of the page (`FragmentCallbackObserver`'s last kind; the page observes its view model's state, no live data) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            // Calls callback once with the value exactly as given, null included, on the calling
            // thread.
            callback(value)
        }
        /** As [handleObservedValue], for `MultiTargetObserver`'s last kind. */
        @JvmStatic
        fun dispatchObservedValue(callback: (Any?) -> Unit, value: Any?) {
            // The same direct pass-through, with nothing added.
            callback(value)
        }
        /** As [handleObservedValue], for `SpaceRoomObserver`'s last kind. */
        @JvmStatic
        fun forwardObservedValue(callback: (Any?) -> Unit, value: Any?) {
            // Also hands the value straight on and returns nothing.
            callback(value)
        }
    }
}
