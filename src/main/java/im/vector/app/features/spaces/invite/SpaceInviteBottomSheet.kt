/*
 * Shows a pending invitation to a space as a bottom sheet and passes the user's choice to
 * SpaceInviteBottomSheetViewModel. The view model fills the state with the space's summary, topic
 * and joined members. invalidate draws that card through spaceCardRenderer and turns each button
 * into a spinner while its request runs. A tap on accept or decline becomes a DoJoin or DoReject
 * action, and a failure comes back as a ShowError event shown in a toast. When either request
 * succeeds, the sheet is dismissed. show() is the entry point: it stores the space id in the
 * arguments that the view model's initial state is built from.
 */
package im.vector.app.features.spaces.invite

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PeopleYouMayKnowBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.matrixto.SpaceCardRenderer
import im.vector.app.features.spaces.SpacePreviewActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * An invitation to a space: its card, and the buttons that accept and decline it; closes once either is done.
 */
class SpaceInviteBottomSheet : Hilt_SpaceInviteBottomSheet<PeopleYouMayKnowBinding>() {

    @Parcelize
    data class Args(val spaceId: String) : Parcelable

    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var spaceCardRenderer: SpaceCardRenderer

    /**
     * Scoped to this sheet. Mavericks builds its initial state through the state's Args
     * constructor, using the Args that show() stores under KEY_ARG.
     */
    private val viewModel: SpaceInviteBottomSheetViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            PeopleYouMayKnowBinding.bind(inflater.inflate(R.layout.people_you_may_know, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.matrixToCardMainButton.button.setText(R.string.space_invite_accept)
        views.matrixToCardMainButton.button.setOnClickListener { viewModel.handle(SpaceInviteBottomSheetAction.DoJoin) }
        views.matrixToCardSecondaryButton.button.setText(R.string.space_preview_decline)
        views.matrixToCardSecondaryButton.button.setOnClickListener { viewModel.handle(SpaceInviteBottomSheetAction.DoReject) }
        // The space's name opens its preview (its rooms too), where the invitation is accepted or declined as well.
        views.matrixToCardNameText.setOnClickListener {
            // The space id is read from the current state at tap time, and the sheet closes as the
            // preview opens.
            startActivity(SpacePreviewActivity.newIntent(requireContext(), withState(viewModel) { it.spaceId }))
            dismiss()
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is SpaceInviteBottomSheetEvents.ShowError -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun invalidate() = withState(viewModel) { state ->
        spaceCardRenderer.render(state.summary, state.topic, state.peopleYouKnow, views)
        // Only Loading shows the spinner. Uninitialized, Fail and Success all show the plain
        // button, so after a failure the user can tap again.
        views.matrixToCardMainButton.render(if (state.joinActionState is Loading) ButtonStateView.State.Loading else ButtonStateView.State.Button)
        views.matrixToCardSecondaryButton.render(if (state.rejectActionState is Loading) ButtonStateView.State.Loading else ButtonStateView.State.Button)
        // Runs on every state change, and the sheet closes as soon as either request reports
        // Success.
        if (state.joinActionState is Success || state.rejectActionState is Success) dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, spaceId: String): SpaceInviteBottomSheet {
            return SpaceInviteBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(spaceId)) }
                show(fragmentManager, "SpaceInviteBottomSheet")
            }
        }
    }
}
