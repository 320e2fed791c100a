/*
 * Shows a matrix.to link's room or space on the card and offers to open or join it, reading the
 * state of the view model it shares with its parent sheet. Each time that state changes,
 * invalidate lets the space card renderer fill the card. When the session has no summary of the
 * room, it then shows only the id from the link. The button's label follows the membership and its
 * spinner follows the pending action. A tap sends a join action back to the same view model.
 */
package im.vector.app.features.matrixto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.PeopleYouMayKnowBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The matrix.to sheet's page of a room or space: its card, and the button that opens it, joining it first when the
 * user is not in it.
 */
class MatrixToRoomSpaceFragment : Hilt_MatrixToRoomSpaceFragment<PeopleYouMayKnowBinding>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer
    /**
     * Fills the card on every invalidate, whether the link names a room or a space.
     */
    @Inject lateinit var spaceCardRenderer: SpaceCardRenderer

    /**
     * Taken from the parent fragment, so this page reads the sheet's state and sends its actions
     * to the sheet's view model.
     */
    private val viewModel: MatrixToBottomSheetViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            PeopleYouMayKnowBinding.bind(inflater.inflate(R.layout.people_you_may_know, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the main button acts on this page.
        views.matrixToCardSecondaryButton.isVisible = false
        views.matrixToCardMainButton.button.setOnClickListener {
            withState(viewModel) { state ->
                val item = state.matrixItem() ?: return@withState
                // A summary's room id is sent when the session knows the room; otherwise the link
                // item's own id is sent as it stands.
                val id = state.roomSummary?.roomId ?: item.id
                // A space item sends JoinSpace; every other kind of item sends JoinRoom.
                viewModel.handle(if (item is MatrixItem.SpaceItem) MatrixToAction.JoinSpace(id) else MatrixToAction.JoinRoom(id))
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val item = state.matrixItem() ?: return@withState
        // The renderer hides the card's content and returns when the summary is null, so the block
        // below shows the content again.
        spaceCardRenderer.render(state.roomSummary, state.topic, state.peopleYouKnow, views)
        if (state.roomSummary == null) {
            // A room the session does not know yet: only its id or address, from the link.
            views.matrixToCardContentVisibility.isVisible = true
            views.matrixToCardNameText.text = item.id
        }
        // JOIN membership gives the open label; any other membership, or no summary at all, gives
        // the join label.
        views.matrixToCardMainButton.button.setText(if (state.roomSummary?.membership == Membership.JOIN) R.string.matrix_to_open else R.string.room_preview_join)
        // The spinner shows only while the action state is Loading, such as while a join is
        // pending.
        views.matrixToCardMainButton.render(if (state.actionState is Loading) ButtonStateView.State.Loading else ButtonStateView.State.Button)
    }
}
