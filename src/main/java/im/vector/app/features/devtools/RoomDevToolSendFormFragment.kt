/*
 * Shows the send form in a list and forwards each of its actions unchanged to the view model
 * shared with the activity. Every invalidate rebuilds the form from the whole state, so the fields
 * follow the draft and the send status.
 */
package im.vector.app.features.devtools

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
 * The form that sends an event, or a state event, written by hand to the room.
 */
class RoomDevToolSendFormFragment : Hilt_RoomDevToolSendFormFragment<FragmentGenericRecyclerBinding>(), RoomDevToolRootController.InteractionListener {

    @Inject lateinit var epoxyController: RoomDevToolSendFormController

    private val sharedViewModel: RoomDevToolViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
        epoxyController.interactionListener = this
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // Cleared with the view, so edits from the old rows reach no fragment.
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    override fun processAction(action: RoomDevToolAction) {
        sharedViewModel.handle(action)
    }

    /**
     * The controller builds nothing until setData gives it a state, so this call is what first
     * fills the form.
     */
    override fun invalidate() = withState(sharedViewModel) { state ->
        epoxyController.setData(state)
    }
}
