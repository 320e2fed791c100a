/*
 * A bottom sheet with two actions for a space, filled once the view model has made the share link.
 * show creates the sheet with its Args under Mavericks' argument key, which is how the view
 * model's state gets the space id. invalidate titles the sheet and fills a SimpleEpoxyController
 * with the actions. One action sends the link through the system share chooser, and the other
 * opens InviteUsersToRoomActivity for the space; both dismiss the sheet afterwards.
 */
package im.vector.app.features.spaces.share

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.invite.InviteUsersToRoomActivity
import im.vector.app.features.userdirectory.ActionItem_
import kotlinx.parcelize.Parcelize

/**
 * Shares a space: the sheet, titled with the space's name, offers its link to the apps that can send it, or
 * invites users found by name.
 */
class ShareSpaceBottomSheet : Hilt_ShareSpaceBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    /**
     * Stored by show under Mavericks.KEY_ARG, where Mavericks looks for the initial state's
     * arguments.
     */
    @Parcelize
    data class Args(val spaceId: String) : Parcelable

    private val viewModel: ShareSpaceViewModel by fragmentViewModel()

    /**
     * Holds ready-made models; setModels replaces them all on each invalidate.
     */
    private val controller = SimpleEpoxyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        // Detached so the RecyclerView does not outlive the view through the controller, which
        // lives as long as the sheet.
        views.bottomSheetRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        views.bottomSheetTitle.text = getString(R.string.share_space_title, state.spaceName ?: state.spaceId)
        // Until a link exists the list stays empty, although the title is already set.
        val link = state.shareLink ?: return@withState
        // Both models are rebuilt on each state change, with fixed ids so Epoxy matches them to
        // the same rows.
        controller.setModels(listOf(
                ActionItem_()
                        .id("share_link")
                        .title(getString(R.string.share_space_link))
                        .clickAction { shareLink(state.spaceName, link) },
                ActionItem_()
                        .id("invite_by_name")
                        .title(getString(R.string.share_space_invite_by_name))
                        .clickAction {
                            // Opens the invite screen for the space's id; the sheet closes right
                            // after.
                            startActivity(InviteUsersToRoomActivity.getIntent(requireContext(), state.spaceId))
                            dismiss()
                        }
        ))
    }

    private fun shareLink(spaceName: String?, link: String) {
        // A plain-text send intent with the space's name, which may be null, as the subject and
        // the link as the text.
        val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, spaceName)
                .putExtra(Intent.EXTRA_TEXT, link)
        // The chooser lets the user pick any app that handles the send, and is titled with the
        // share-link string.
        startActivity(Intent.createChooser(intent, getString(R.string.share_space_link)))
        // The sheet closes once the chooser is started; it does not wait for the result.
        dismiss()
    }

    companion object {
        /**
         * Returns the sheet already shown, so callers need not call show themselves.
         */
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, spaceId: String): ShareSpaceBottomSheet {
            return ShareSpaceBottomSheet().apply {
                // Must be set before show, since the view model builds its state from these
                // arguments.
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(spaceId)) }
                show(fragmentManager, "ShareSpaceBottomSheet")
            }
        }
    }
}
