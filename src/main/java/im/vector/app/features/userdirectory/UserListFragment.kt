/*
 * Hosts the user list. It gives the controller's adapter to the recycler and sets itself as the
 * controller's callback. It turns each callback into an action on UserListViewModel, and on each
 * state change it sets the activity title and rebuilds the rows. Submit posts the current picks to
 * the activity-scoped shared view model.
 */
package im.vector.app.features.userdirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.utils.DimensionConverter
import javax.inject.Inject
import org.gallarel.android.sdk.api.session.user.model.User

/**
 * The user list: the user types a name or id, picks users among those the server's directory finds (or a typed e-mail
 * address), and confirms; the picked users and addresses go to the hosting screen through [UserListSharedActionViewModel].
 */
class UserListFragment : Hilt_UserListFragment<FragmentGenericRecyclerBinding>(), UserListController.Callback {

    @Inject lateinit var userListController: UserListController
    @Inject lateinit var dimensionConverter: DimensionConverter

    private val viewModel: UserListViewModel by fragmentViewModel()
    private lateinit var sharedActionViewModel: UserListSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's provider, so the posted picks reach the same instance the
        // activity reads.
        sharedActionViewModel = activityViewModelProvider[UserListSharedActionViewModel::class.java]
        userListController.callback = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = userListController.adapter
    }

    override fun onDestroyView() {
        // Clearing the adapter and the callback leaves the injected controller holding no link to
        // the destroyed views or to this fragment.
        views.genericRecyclerView.adapter = null
        userListController.callback = null
        super.onDestroyView()
    }

    override fun onSearchChanged(value: String) = viewModel.handle(UserListAction.SearchUsers(value))

    override fun onItemClick(user: User) = viewModel.handle(UserListAction.UpdatePendingSelection(user))

    override fun onThreePidClick(threePidUser: ThreePidUser) = viewModel.handle(UserListAction.UpdatePendingEmail(threePidUser))

    /**
     * Picks are read from the state at tap time, so they include users picked in an earlier search
     * who are no longer on screen.
     */
    override fun onSubmit() = withState(viewModel) { state ->
        sharedActionViewModel.post(UserListSharedAction.OnMenuItemSubmitClick(state.pendingSelections, state.pendingEmails))
    }

    override fun invalidate() = withState(viewModel) { state ->
        requireActivity().title = state.title
        userListController.setData(state)
    }
}
