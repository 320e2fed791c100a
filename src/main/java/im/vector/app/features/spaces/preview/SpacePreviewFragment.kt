/*
 * Hosts the space preview. It binds SpacePreviewController to the list, passes button taps to
 * SpacePreviewViewModel as actions, and turns the view model's state and one-off events into
 * requests on the activity-scoped SpacePreviewSharedActionViewModel. Through these requests the
 * activity shows a modal loader while inviteTermination is Loading, closes the preview after a
 * join or a dismiss, and shows an error message when joining or declining fails.
 */
package im.vector.app.features.spaces.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.spaces.SpacePreviewSharedAction
import im.vector.app.features.spaces.SpacePreviewSharedActionViewModel
import javax.inject.Inject

/**
 * The space before the user joins it: what it holds, and the buttons that join it or decline.
 */
class SpacePreviewFragment : Hilt_SpacePreviewFragment<FragmentGenericRecyclerBinding>(), SpacePreviewController.InteractionListener {

    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var epoxyController: SpacePreviewController

    private val viewModel: SpacePreviewViewModel by fragmentViewModel()
    private lateinit var sharedActionViewModel: SpacePreviewSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so the host activity that acts on these shared actions sees the same
        // instance.
        sharedActionViewModel = activityViewModelProvider[SpacePreviewSharedActionViewModel::class.java]
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
        epoxyController.interactionListener = this
        // JoinFailure arrives for a failed decline as well as a failed join, because the view
        // model posts it for both.
        viewModel.observeViewEvents { event ->
            when (event) {
                // Both branches ask the activity to close the preview.
                SpacePreviewViewEvents.Dismiss,
                SpacePreviewViewEvents.JoinSuccess -> sharedActionViewModel.post(SpacePreviewSharedAction.DismissAction)
                is SpacePreviewViewEvents.JoinFailure -> sharedActionViewModel.post(SpacePreviewSharedAction.ShowErrorMessage(event.message))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so neither the RecyclerView nor this fragment, held as listener, outlives the
        // view through the injected controller.
        views.genericRecyclerView.adapter = null
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    /**
     * Runs on every state change, so a loading request is posted each time; it mirrors whether
     * inviteTermination is Loading at that moment. The title uses the id or alias until a name is
     * known.
     */
    override fun invalidate() = withState(viewModel) { state ->
        requireActivity().title = state.name ?: state.idOrAlias
        sharedActionViewModel.post(if (state.inviteTermination is Loading) SpacePreviewSharedAction.ShowModalLoading else SpacePreviewSharedAction.HideModalLoading)
        epoxyController.setData(state)
    }

    /**
     * The view model ignores a join tap while a join is already Loading.
     */
    override fun onAccept() = viewModel.handle(SpacePreviewViewAction.AcceptInvite)

    /**
     * Declines the invitation, or just closes the preview when there is none.
     */
    override fun onDecline() = viewModel.handle(SpacePreviewViewAction.DismissInvite)
}
