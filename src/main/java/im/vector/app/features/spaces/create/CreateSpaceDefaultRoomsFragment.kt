/*
 * Shows the step for naming the first rooms. SpaceDefaultRoomEpoxyController renders the room-name
 * fields from the shared creation state on each invalidate. Edits go back as
 * DefaultRoomNameChanged with the field's index, and Next as NextFromDefaultRooms. The listener
 * and adapter are attached in onViewCreated and released in onDestroyView.
 */
package im.vector.app.features.spaces.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState

/**
 * The step naming the space's first rooms; a field left empty makes no room.
 */
class CreateSpaceDefaultRoomsFragment : Hilt_CreateSpaceDefaultRoomsFragment<FragmentGenericRecyclerBinding>(), SpaceDefaultRoomEpoxyController.Listener {

    /**
     * Must be assigned before onViewCreated uses it.
     */
    lateinit var epoxyController: SpaceDefaultRoomEpoxyController

    private val sharedViewModel: CreateSpaceViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // This releases the controller's callback into the fragment along with the old
        // RecyclerView.
        epoxyController.listener = null
        super.onDestroyView()
    }

    /**
     * The index tells the view model which room-name field changed.
     */
    override fun onNameChange(index: Int, newName: String) = sharedViewModel.handle(CreateSpaceAction.DefaultRoomNameChanged(index, newName))

    override fun onNextPressed() = sharedViewModel.handle(CreateSpaceAction.NextFromDefaultRooms)

    /**
     * Redraws from the full shared state, so the fields follow the view model.
     */
    override fun invalidate() = withState(sharedViewModel) { state -> epoxyController.setData(state) }
}
