/*
 * Shows the breadcrumbs list: the view model's state flows through invalidate into the controller,
 * and a clicked room id goes to the activity's shared action view model. The list and listener are
 * attached in onViewCreated and detached in onDestroyView, because the injected controller can
 * outlive the fragment's view.
 */
package im.vector.app.features.home.room.breadcrumbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleListBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.home.room.detail.RoomDetailSharedAction
import im.vector.app.features.home.room.detail.RoomDetailSharedActionViewModel
import javax.inject.Inject

/**
 * The breadcrumbs strip of the room screen's drawer: the recently viewed rooms; a click switches the
 * room screen to that room.
 */
@AndroidEntryPoint
class BreadcrumbsFragment : Hilt_BreadcrumbsFragment<SimpleListBinding>(), BreadcrumbsController.Listener {

    /**
     * Filled by Hilt before onViewCreated runs.
     */
    @Inject lateinit var breadcrumbsController: BreadcrumbsController

    private lateinit var sharedActionViewModel: RoomDetailSharedActionViewModel
    /**
     * The view model is scoped to this fragment, so it starts observing rooms when the fragment
     * first needs it.
     */
    private val breadcrumbsViewModel: BreadcrumbsViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleListBinding {
        // The layout's root is itself the RecyclerView, so it serves as both the binding's root
        // and its list.
        val recyclerView = inflater.inflate(R.layout.fragment_breadcrumbs, container, false) as RecyclerView
        return SimpleListBinding(recyclerView, recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Taken from the activity's scope, so the room screen that shares it receives the switch
        // requests.
        sharedActionViewModel = activityViewModelProvider[RoomDetailSharedActionViewModel::class.java]
    }

    /**
     * Detaches the adapter and the listener before the view goes. Otherwise the controller would
     * keep a reference to the dead list and send clicks to this fragment.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        breadcrumbsController.listener = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = breadcrumbsController.adapter
        breadcrumbsController.listener = this
    }

    /**
     * Runs on each state change and hands the whole state to the controller.
     */
    override fun invalidate() = withState(breadcrumbsViewModel) { state ->
        breadcrumbsController.update(state)
    }

    fun scrollToTop() {
        // Position 0 is the first room of the state, the most recently viewed one.
        views.recyclerView.scrollToPosition(0)
    }

    override fun onBreadcrumbClicked(roomId: String) {
        // Posting to the shared view model, rather than navigating here, lets the room screen
        // carry out the switch.
        sharedActionViewModel.post(RoomDetailSharedAction.SwitchToRoom(roomId))
    }
}
