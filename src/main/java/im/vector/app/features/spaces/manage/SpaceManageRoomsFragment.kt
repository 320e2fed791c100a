/*
 * Shows the rooms page. On each state change the controller renders the view model's state, and
 * the fragment, as the controller's listener, turns clicks into actions. Changes to the space's
 * rooms go to this page's own view model. Opening the add page goes to the activity-wide shared
 * view model, because the activity swaps the pages.
 */
package im.vector.app.features.spaces.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import javax.inject.Inject

/**
 * The rooms of the space, to pick and then remove or mark suggested; more can be added from here.
 */
class SpaceManageRoomsFragment : Hilt_SpaceManageRoomsFragment<FragmentGenericRecyclerBinding>(), SpaceManageRoomsController.Listener {

    @Inject lateinit var epoxyController: SpaceManageRoomsController

    private val viewModel: SpaceManageRoomsViewModel by fragmentViewModel()
    private val sharedViewModel: SpaceManageSharedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
        epoxyController.listener = this
    }

    /**
     * This also runs on the first resume, right after the view model's own first read at creation.
     */
    override fun onResume() {
        super.onResume()
        // Rooms may have been added on the other page.
        viewModel.handle(SpaceManageRoomViewAction.RefreshFromServer)
    }

    /**
     * Drops the adapter and listener before super, so the controller holds neither the old view
     * nor this fragment after the view is gone.
     */
    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    override fun toggleSelection(childInfo: SpaceChildInfo) = viewModel.handle(SpaceManageRoomViewAction.ToggleSelection(childInfo.childRoomId))

    /**
     * Goes through the shared view model, since only the activity can replace this page.
     */
    override fun addExistingRooms() = sharedViewModel.handle(SpaceManageSharedAction.OpenAddRooms)

    override fun markSuggested(suggested: Boolean) = viewModel.handle(SpaceManageRoomViewAction.MarkAllAsSuggested(suggested))

    override fun removeFromSpace() = viewModel.handle(SpaceManageRoomViewAction.BulkRemove)
}
