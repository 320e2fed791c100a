/*
 * Shows the rooms to pick through SelectChildrenController and turns its callbacks into actions on
 * the activity's view model. invalidate hands each new state to the controller, which rebuilds the
 * rows from it.
 */
package im.vector.app.features.spaces.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import javax.inject.Inject

/**
 * The rooms of the space to pick before leaving it, in the activity's view model.
 */
class SpaceLeaveAdvancedFragment : Hilt_SpaceLeaveAdvancedFragment<FragmentGenericRecyclerBinding>(), SelectChildrenController.Listener {

    @Inject lateinit var controller: SelectChildrenController

    /**
     * The same instance the activity uses, so leaveState and selectedRooms are shared between the
     * two.
     */
    private val viewModel: SpaceLeaveAdvancedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        controller.listener = this
    }

    override fun onDestroyView() {
        // Detaching the adapter and the listener lets the old view be released while the injected
        // controller stays with the fragment instance.
        views.genericRecyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    /**
     * Tapping a picked room again unpicks it. The view model decides which of the two happens.
     */
    override fun onItemSelected(roomId: String) = viewModel.handle(SpaceLeaveAdvanceViewAction.ToggleSelection(roomId))

    override fun onLeave() = viewModel.handle(SpaceLeaveAdvanceViewAction.DoLeave)
}
