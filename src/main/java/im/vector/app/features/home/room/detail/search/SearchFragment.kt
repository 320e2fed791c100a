/*
 * Connects the search box, SearchViewModel and SearchResultController. A submitted query goes to
 * the view model as SearchWith. Each state change reaches invalidate, which shows the progress bar
 * while loading and hands the state to the controller. A tapped result comes back through
 * onItemClicked.
 */
package im.vector.app.features.home.room.detail.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.events.model.Event
import javax.inject.Inject

/**
 * The search in a room's messages: a submitted text is searched for on the server and the messages found are
 * listed; one opens the room at that message.
 */
class SearchFragment : Hilt_SearchFragment<FragmentRoomSettingGenericBinding>(), SearchResultController.Listener {

    @Inject lateinit var controller: SearchResultController

    private val viewModel: SearchViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        controller.listener = this
        views.recyclerView.adapter = controller.adapter
        views.searchView.queryHint = getString(R.string.search_hint_room)
        // Only a submit starts a search: onQueryTextChange returns false, so typing alone sends
        // nothing. Returning true from the submit tells the SearchView the query was handled.
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.handle(SearchAction.SearchWith(query))
                return true
            }

            override fun onQueryTextChange(newText: String) = false
        })
    }

    /**
     * The adapter and listener are released with the view, so the injected controller does not
     * keep hold of the destroyed views or this fragment.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        views.progressBar.isVisible = state.searchResult is Loading
        controller.setData(state)
    }

    /**
     * The room id comes from the state, not from the event. The controller gives no row to events
     * without an id, so a tapped event has one.
     */
    override fun onItemClicked(event: Event) = withState(viewModel) { state ->
        navigator.openRoom(requireContext(), state.roomId, event.eventId)
    }
}
