/*
 * Shows the room's state through RoomStateListController, which receives the whole state on every
 * invalidate. While its view exists, the fragment gives the controller two callbacks. One turns
 * content into JSON through the shared view model, and the other turns a clicked event into
 * EditStateEvent.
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
 * The room's current state events, each with its content.
 */
class RoomDevToolStateEventListFragment : Hilt_RoomDevToolStateEventListFragment<FragmentGenericRecyclerBinding>() {

    @Inject lateinit var epoxyController: RoomStateListController

    private val sharedViewModel: RoomDevToolViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
        // A method reference on the view model, so the shown text comes from the view model's own
        // conversion.
        epoxyController.contentFormatter = sharedViewModel::contentToJson
        epoxyController.onEventClicked = { sharedViewModel.handle(RoomDevToolAction.EditStateEvent(it)) }
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // Both callbacks are cleared with the view, so the controller drops its links to this
        // fragment's lambda and to the view model until a new view sets them again.
        epoxyController.contentFormatter = null
        epoxyController.onEventClicked = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        epoxyController.setData(state)
    }
}
