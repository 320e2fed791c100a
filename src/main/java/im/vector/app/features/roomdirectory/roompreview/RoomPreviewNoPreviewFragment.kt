/*
 * Shows a room the user has not joined and joins it on request. The header is inflated from a stub
 * once the view exists, and its button sends Join to the view model. Every state change then runs
 * invalidate, which redraws the header, the button and the error from the state. Once the state
 * reports the room as joined, the room is opened and the activity closes.
 */
package im.vector.app.features.roomdirectory.roompreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.membership.JoinState
import app.ui.binding.FragmentMatrixProfileBinding
import coil.load
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * A room the user has not joined, with what is known of it (no timeline): its avatar, name, address and topic,
 * and a button to join it; once joined, the room is opened.
 */
class RoomPreviewNoPreviewFragment : Hilt_RoomPreviewNoPreviewFragment<FragmentMatrixProfileBinding>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val roomPreviewViewModel: RoomPreviewViewModel by fragmentViewModel()

    private var headerView: View? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentMatrixProfileBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub's layout must be set before inflate is called, or it inflates whatever layout
        // it already had.
        views.headerStub.layoutResource = R.layout.view_stub_room_preview_header
        headerView = views.headerStub.inflate().also { header ->
            header.findViewById<Button>(R.id.roomPreviewJoinButton)!!.setOnClickListener { roomPreviewViewModel.handle(RoomPreviewAction.Join) }
        }
    }

    override fun onDestroyView() {
        // Clearing the header makes any invalidate that runs without a view stop at the null check
        // below.
        headerView = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(roomPreviewViewModel) { state ->
        if (state.roomJoinState == JoinState.JoinedState) {
            navigator.openRoom(requireActivity(), state.roomId)
            requireActivity().finish()
            return@withState
        }
        val header = headerView ?: return@withState
        // The title falls back from name to alias to id; a room with only the alias "#a:b" is
        // titled "#a:b".
        val name = state.roomName ?: state.roomAlias ?: state.roomId
        val avatarUrl = state.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        views.toolbarTitleText.text = name
        header.findViewById<TextView>(R.id.roomPreviewNameView)!!.text = name
        header.findViewById<TextView>(R.id.roomPreviewAliasView)!!.setTextOrHide(state.roomAlias)
        header.findViewById<TextView>(R.id.roomPreviewTopicView)!!.setTextOrHide(state.topic)
        val avatarView = header.findViewById<ImageView>(R.id.roomPreviewAvatarView)!!
        // A missing avatar clears the image so that no earlier avatar stays on screen.
        if (avatarUrl != null) avatarView.load(avatarUrl) else avatarView.setImageDrawable(null)
        // The button stays disabled while a join runs, so a second tap cannot be made.
        header.findViewById<Button>(R.id.roomPreviewJoinButton)!!.isEnabled = !state.roomJoinState.isPending
        header.findViewById<TextView>(R.id.roomPreviewErrorView)!!
                .setTextOrHide((state.roomJoinState as? JoinState.FailedJoining)?.let { errorFormatter.describe(it.throwable) })
        if (state.roomJoinState.isPending) vectorBaseActivity.showWaitingView() else vectorBaseActivity.hideWaitingView()
    }
}
