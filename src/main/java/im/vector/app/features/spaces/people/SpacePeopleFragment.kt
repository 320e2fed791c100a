/*
 * Shows a space's joined members in a list and narrows them as the user types. Each change of the
 * search text goes to SpacePeopleViewModel as an UpdateFilter action, and invalidate renders every
 * new state by setting the title and handing the whole state to SpacePeopleListController. The
 * fragment is the controller's listener, so a tapped member comes back here. It is then posted,
 * with the space's id, on the activity-scoped SpacePeopleSharedActionViewModel, which leaves
 * navigation to the activity.
 */
package im.vector.app.features.spaces.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import javax.inject.Inject

/**
 * The space's members, with a search field that narrows them; a member opens their profile in the space.
 */
class SpacePeopleFragment : Hilt_SpacePeopleFragment<FragmentRoomSettingGenericBinding>(), SpacePeopleListController.InteractionListener {

    @Inject lateinit var epoxyController: SpacePeopleListController

    private val viewModel: SpacePeopleViewModel by fragmentViewModel()
    private lateinit var sharedActionViewModel: SpacePeopleSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's provider, not the fragment's, so the activity that reads these
        // actions gets the same instance.
        sharedActionViewModel = activityViewModelProvider[SpacePeopleSharedActionViewModel::class.java]
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = epoxyController.adapter
        epoxyController.listener = this
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing, because the filter is already applied on each keystroke;
            // returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String) = true
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.handle(SpacePeopleViewAction.UpdateFilter(newText))
                return true
            }
        })
    }

    override fun onDestroyView() {
        // Detached before the view goes, so neither the RecyclerView nor this fragment, held as
        // listener, outlives the view through the injected controller.
        views.recyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    /**
     * The title falls back to the raw space id while the space's name is unknown.
     */
    override fun invalidate() = withState(viewModel) { state ->
        views.toolbarTitleView.text = state.spaceName ?: state.spaceId
        epoxyController.setData(state)
    }

    /**
     * The space id comes from state so the activity can open the member's profile within this
     * space.
     */
    override fun onSpaceMemberClicked(roomMemberSummary: RoomMemberSummary) = withState(viewModel) { state ->
        sharedActionViewModel.post(SpacePeopleSharedAction.NavigateToUser(roomMemberSummary.userId, state.spaceId))
    }
}
