/*
 * Shows a user's profile: a header with avatar, name and id, and a list of rows built by
 * RoomMemberProfileController from the view model's state. The fragment is the controller's
 * Callback. Actions that need no question go straight to the view model, while ignore and power
 * level changes first ask in a dialog. The view model's one-off events open rooms, show failures,
 * and ask to confirm a verification or a high power level. Every state change runs invalidate,
 * which hands the state to the controller and redraws the user.
 */
package im.vector.app.features.roommemberprofile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.features.roommemberprofile.powerlevel.EditPowerLevelDialogs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.binding.FragmentMatrixProfileBinding
import coil.load
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.MemberProfileDialogClickListener
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.roommemberprofile.devices.DeviceListBottomSheet
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A user's profile: their avatar, name and id over their membership and role in the room, the direct chat with them,
 * their devices, and what the user may do to them (see [RoomMemberProfileViewModel]).
 */
class RoomMemberProfileFragment : Hilt_RoomMemberProfileFragment<FragmentMatrixProfileBinding>(),
        RoomMemberProfileController.Callback {

    /**
     * Read in onViewCreated and onDestroyView, so it must be set before the view is created;
     * reading an unset lateinit throws.
     */
    lateinit var roomMemberProfileController: RoomMemberProfileController
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var roomDetailPendingActionStore: RoomDetailPendingActionStore
    lateinit var matrixItemColorProvider: MatrixItemColorProvider

    /**
     * The args the activity passed under KEY_ARG; the ignore prompt and the device list use their
     * userId.
     */
    private val fragmentArgs: RoomMemberProfileArgs by args()
    /**
     * The view model's state is built from the same args, through the state's args constructor.
     */
    private val viewModel: RoomMemberProfileViewModel by fragmentViewModel()

    /**
     * Held only while the view exists, so the header can be redrawn; renderUser skips it when it
     * is null.
     */
    private var headerView: View? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentMatrixProfileBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub's layout must be set before it is inflated.
        views.headerStub.layoutResource = R.layout.view_stub_room_member_profile_header
        headerView = views.headerStub.inflate()
        // The callback is set before the adapter is attached, so the first rows' clicks already
        // reach this fragment.
        roomMemberProfileController.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = roomMemberProfileController.adapter
        // Events are collected in the view's lifecycle scope, so collection stops when the view is
        // destroyed.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is RoomMemberProfileViewEvents.OpenRoom -> navigator.openRoom(requireActivity(), event.roomId)
                        is RoomMemberProfileViewEvents.Failure -> showFailure(event.throwable)
                        is RoomMemberProfileViewEvents.StartVerification -> MaterialAlertDialogBuilder(requireActivity())
                                .setMessage(getString(R.string.room_member_profile_verify_prompt, event.userId))
                                .setPositiveButton(R.string.room_member_profile_verify, MemberProfileDialogClickListener(1, event, this))
                                .setNegativeButton(R.string.action_cancel, null)
                                .show()
                        is RoomMemberProfileViewEvents.ShowPowerLevelValidation -> EditPowerLevelDialogs.showValidation(requireActivity()) {
                            // Confirmed, the change is sent again with validation off, so the view
                            // model applies it instead of asking again.
                            viewModel.handle(RoomMemberProfileAction.SetPowerLevel(event.currentValue, event.newValue, false))
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing the callback keep the controller from holding on to
        // this view and fragment.
        views.recyclerView.adapter = null
        roomMemberProfileController.callback = null
        headerView = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        roomMemberProfileController.setData(state)
        // userMatrixItem() gives null until the user has loaded; until then, only the rows are
        // drawn.
        state.userMatrixItem()?.let { renderUser(it) }
        // Makes the lambda return Unit whatever the let returned.
        Unit
    }

    private fun renderUser(matrixItem: MatrixItem) {
        // The avatar URL is resolved once and used for both the toolbar and the header.
        val avatarUrl = matrixItem.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        views.toolbarTitleText.text = matrixItem.getBestName()
        // The toolbar is updated even when the header is gone; a missing avatar clears any earlier
        // image.
        if (avatarUrl != null) views.toolbarAvatarImage.load(avatarUrl) else views.toolbarAvatarImage.setImageDrawable(null)
        val header = headerView ?: return
        // Shows the best name from MatrixItem and the raw id below it.
        header.findViewById<TextView>(R.id.memberProfileNameView)!!.text = matrixItem.getBestName()
        header.findViewById<TextView>(R.id.memberProfileIdView)!!.text = matrixItem.id
        val avatarView = header.findViewById<ImageView>(R.id.memberProfileAvatarImageView)!!
        if (avatarUrl != null) avatarView.load(avatarUrl) else avatarView.setImageDrawable(null)
    }

    override fun onOpenDirectRoom() = viewModel.handle(RoomMemberProfileAction.OpenOrCreateDm)

    override fun onAction(action: RoomMemberProfileAction) = viewModel.handle(action)

    override fun onEditPowerLevel(currentLevel: Int) {
        // The choice is sent with validation on, so a level at or above the user's own is
        // questioned first.
        EditPowerLevelDialogs.showChoice(requireActivity(), R.string.room_member_profile_power_level, currentLevel) { newLevel ->
            viewModel.handle(RoomMemberProfileAction.SetPowerLevel(currentLevel, newLevel, true))
        }
    }

    override fun onIgnoreClicked() {
        // Ignoring runs only after the user confirms this dialog.
        MaterialAlertDialogBuilder(requireActivity())
                .setMessage(getString(R.string.room_member_profile_ignore_prompt, fragmentArgs.userId))
                .setPositiveButton(R.string.room_member_profile_ignore, DialogClickListener(this, fragmentArgs.userId, 0))
                .setNegativeButton(R.string.action_cancel, null)
                .show()
    }

    override fun onShowDeviceList() {
        // Shown in the child fragment manager, so the sheet belongs to this fragment.
        DeviceListBottomSheet.newInstance(fragmentArgs.userId).show(childFragmentManager, "DEV_LIST")
    }

    companion object {
        /** The ignore confirmation's button: ignores the user. */
        @JvmStatic
        fun onDialogClick(fragment: RoomMemberProfileFragment, @Suppress("UNUSED_PARAMETER") userId: String, dialog: DialogInterface, which: Int) {
            // Sends IgnoreUser; the view model then marks the user as ignored, which removes the
            // ignore row.
            fragment.viewModel.handle(RoomMemberProfileAction.IgnoreUser)
        }

        /** The verification's confirmation: the verification sheet asks the user's devices to verify. */
        @JvmStatic
        fun onStartVerificationConfirmed(event: RoomMemberProfileViewEvents.StartVerification, fragment: RoomMemberProfileFragment, dialog: DialogInterface, which: Int) {
            // The sheet is shown in the parent fragment manager, so it does not belong to this
            // fragment.
            VerificationBottomSheet.withArgs(event.userId).show(fragment.parentFragmentManager, "VERIF")
        }
    }
}
