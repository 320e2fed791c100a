/*
 * Shows a matrix.to link's user on the shared card layout and offers a direct chat. It reads the
 * state of its parent sheet's view model. The room and space parts of the card are hidden once,
 * and the button's label is set once. Each state change then fills in the name, id and avatar. A
 * tap sends StartChattingWithUser with the state's item to the same view model.
 */
package im.vector.app.features.matrixto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.PeopleYouMayKnowBinding
import coil.load
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.AvatarRenderer

/**
 * The matrix.to sheet's page of a user: their avatar, name and id, and the button that opens the direct chat with them.
 */
class MatrixToUserFragment : Hilt_MatrixToUserFragment<PeopleYouMayKnowBinding>() {

    lateinit var avatarRenderer: AvatarRenderer

    /**
     * The sheet's view model, shared with the parent fragment, whose state holds the linked user.
     */
    private val viewModel: MatrixToBottomSheetViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            PeopleYouMayKnowBinding.bind(inflater.inflate(R.layout.people_you_may_know, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card's room and space parts say nothing of a user.
        listOf(views.matrixToCardDescText, views.matrixToAccessImage, views.matrixToAccessText, views.spaceChildMemberCountText,
                views.matrixToMemberPills, views.peopleYouMayKnowText, views.matrixToCardSecondaryButton).forEach { it.isVisible = false }
        // Set here once, since the label does not depend on the state.
        views.matrixToCardMainButton.button.setText(R.string.room_member_profile_send_message)
        views.matrixToCardMainButton.button.setOnClickListener {
            // When the state has no item, no action is sent.
            withState(viewModel) { state -> state.matrixItem()?.let { viewModel.handle(MatrixToAction.StartChattingWithUser(it)) } }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val user = state.matrixItem() ?: return@withState
        // The best name available for the user; the id is shown on its own line below.
        views.matrixToCardNameText.text = user.getBestName()
        views.matrixToCardAliasText.text = user.id
        val url = avatarRenderer.resolveUrl(user.avatarUrl)
        // When no URL resolves, the image is cleared so that a previous avatar does not stay on
        // the view.
        if (url != null) views.matrixToCardAvatar.load(url) else views.matrixToCardAvatar.setImageDrawable(null)
        // Always the plain button: this page shows no loading state for its action.
        views.matrixToCardMainButton.render(ButtonStateView.State.Button)
    }
}
