/*
 * Shows the crypto store's key sharing events as a paged list. On each state change the current
 * PagedList goes to GossipingTrailPagedEpoxyController, which builds one row per event; the value
 * is null before the first list arrives.
 */
package im.vector.app.features.settings.devtools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState

/**
 * The key sharing events between the user's devices, newest first.
 */
class GossipingEventsPaperTrailFragment : Hilt_GossipingEventsPaperTrailFragment<FragmentGenericRecyclerBinding>() {

    lateinit var epoxyController: GossipingTrailPagedEpoxyController

    private val viewModel: GossipingEventsPaperTrailViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        // Detaching the adapter here lets the next onViewCreated attach it to a fresh
        // RecyclerView.
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Only the events list is read from the state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.submitList(state.events())
    }
}
