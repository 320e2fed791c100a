/*
 * Shows a room's profile: a header stub with the room's name, main address and avatar above a list
 * that RoomProfileController builds from the view model's state. On each state change the whole
 * state goes to the controller, and the toolbar and header are redrawn once the summary is known.
 * Row clicks come back through the Callback methods. Most post a RoomProfileSharedAction for the
 * activity to act on, while invites, join rules and dev tools are opened here. Leaving and
 * shortcut creation go to RoomProfileViewModel, whose one-off events are handled in onViewCreated.
 */
package im.vector.app.features.roomprofile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.home.DialogClickListener
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentMatrixProfileBinding
import coil.load
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.snackbar.Snackbar
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.features.devtools.RoomDevToolActivity
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleActivity
import im.vector.app.features.spaces.InviteRoomSpaceChooserBottomSheet
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * The room's profile: its avatar, name and main address over the rows of what can be done with the room.
 */
class RoomProfileFragment : Hilt_RoomProfileFragment<FragmentMatrixProfileBinding>(),
        RoomProfileController.Callback {

    lateinit var roomProfileController: RoomProfileController
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var roomDetailPendingActionStore: RoomDetailPendingActionStore

    /**
     * Its roomId is the id passed to every invite, join-rule and dev-tools screen opened from
     * here.
     */
    private val roomProfileArgs: RoomProfileArgs by args()
    private val roomProfileViewModel: RoomProfileViewModel by fragmentViewModel()
    /**
     * Taken from the activity's provider in onViewCreated, so the activity and its fragments share
     * one instance. It must be set before any click handler runs.
     */
    private lateinit var roomProfileSharedActionViewModel: RoomProfileSharedActionViewModel

    /**
     * Kept so renderRoomSummary can fill the header. It is null once the view is destroyed, and
     * renderRoomSummary then skips the header.
     */
    private var headerView: View? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentMatrixProfileBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomProfileSharedActionViewModel = activityViewModelProvider[RoomProfileSharedActionViewModel::class.java]
        // The layout has to be set before inflate(), and a ViewStub inflates only once. That holds
        // because each new view brings its own stub.
        views.headerStub.layoutResource = R.layout.view_stub_room_profile_header
        headerView = views.headerStub.inflate()
        roomProfileController.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = roomProfileController.adapter
        roomProfileViewModel.observeViewEvents { event ->
            when (event) {
                is RoomProfileViewEvents.Loading -> showLoading(event.message)
                is RoomProfileViewEvents.Failure -> showFailure(event.throwable)
                is RoomProfileViewEvents.OnShortcutReady -> addShortcut(event)
                // Left closes the whole activity rather than just this fragment.
                RoomProfileViewEvents.Left -> requireActivity().finish()
            }
        }
    }

    /**
     * The controller is held by the fragment and outlives the view. Detaching its adapter and
     * clearing its callback before super drops the references to the destroyed RecyclerView and to
     * this fragment.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        roomProfileController.callback = null
        headerView = null
        super.onDestroyView()
    }

    /**
     * The controller always gets the state. The toolbar and header change only while roomSummary
     * holds a value: for an unknown room the view model stores a Fail, roomSummary() is null, and
     * both keep what they showed. The trailing Unit gives the block the type Unit.
     */
    override fun invalidate() = withState(roomProfileViewModel) { state ->
        roomProfileController.setData(state)
        state.roomSummary()?.let { renderRoomSummary(it) }
        Unit
    }

    private fun renderRoomSummary(roomSummary: RoomSummary) {
        val matrixItem = roomSummary.toMatrixItem()
        // A summary without avatar gives null, and both images are then cleared instead of keeping
        // the last picture.
        val avatarUrl = matrixItem.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        views.toolbarTitleText.text = matrixItem.getBestName()
        if (avatarUrl != null) views.toolbarAvatarImage.load(avatarUrl) else views.toolbarAvatarImage.setImageDrawable(null)
        val header = headerView ?: return
        // The !! on each lookup requires view_stub_room_profile_header to contain these three ids.
        header.findViewById<TextView>(R.id.roomProfileNameView)!!.text = matrixItem.getBestName()
        header.findViewById<TextView>(R.id.roomProfileAliasView)!!.setTextOrHide(roomSummary.canonicalAlias)
        val avatarView = header.findViewById<ImageView>(R.id.roomProfileAvatarView)!!
        if (avatarUrl != null) avatarView.load(avatarUrl) else avatarView.setImageDrawable(null)
    }

    private fun addShortcut(event: RoomProfileViewEvents.OnShortcutReady) {
        // requestPinShortcut returns false when the launcher cannot pin shortcuts, and a short
        // snackbar is shown instead.
        if (!ShortcutManagerCompat.requestPinShortcut(requireContext(), event.shortcutInfo, null)) {
            Snackbar.make(views.coordinatorLayout, R.string.room_profile_shortcut_not_supported, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * This and the other post calls emit into a shared flow with no replay. The activity gets them
     * only while it collects, because an emission with no collector is dropped.
     */
    override fun onMemberListClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomMembers)
    }

    /**
     * The space is the last id of flattenParentIds, e.g. [s1, s2] gives s2. With no summary or no
     * parents, the invite screen opens straight for the room.
     */
    override fun onInviteClicked() {
        // A room in a space asks whether to invite to its space or only to the room.
        val spaceId = withState(roomProfileViewModel) { it.roomSummary()?.flattenParentIds?.lastOrNull() }
                ?: return navigator.openInviteUsersToRoom(requireContext(), roomProfileArgs.roomId)
        InviteRoomSpaceChooserBottomSheet.show(childFragmentManager, spaceId, roomProfileArgs.roomId, object : InviteRoomSpaceChooserBottomSheet.InteractionListener {
            override fun inviteToSpace(spaceId: String) = navigator.openInviteUsersToRoom(requireContext(), spaceId)
            override fun inviteToRoom(roomId: String) = navigator.openInviteUsersToRoom(requireContext(), roomId)
        })
    }

    override fun onSettingsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomSettings)
    }

    override fun onNotificationsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomNotificationSettings)
    }

    override fun onBannedMemberListClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenBannedRoomMembers)
    }

    override fun onRoomAliasesClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomAliasesSettings)
    }

    override fun onUploadsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomUploads)
    }

    override fun onRoomPermissionsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomPermissionsSettings)
    }

    /**
     * Unlike the settings rows, join rules start their own activity here instead of going through
     * a shared action.
     */
    override fun onJoinRulesClicked() {
        startActivity(RoomJoinRuleActivity.newIntent(requireContext(), roomProfileArgs.roomId))
    }

    /**
     * The shortcut comes back as OnShortcutReady and is pinned in addShortcut.
     */
    override fun onCreateShortcutClicked() {
        roomProfileViewModel.handle(RoomProfileAction.CreateShortcut)
    }

    override fun onRoomDevToolsClicked() {
        startActivity(RoomDevToolActivity.intent(requireContext(), roomProfileArgs.roomId))
    }

    /**
     * Nothing is left until the user confirms. Cancel has a null listener, so it only closes the
     * dialog.
     */
    override fun onLeaveRoomClicked() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.room_profile_leave_room)
                .setMessage(R.string.room_profile_leave_room_prompt)
                .setPositiveButton(R.string.room_profile_leave, DialogClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /**
     * Static and given the fragment, so the dialog's listener can reach its view model. dialog and
     * which are not used.
     */
    companion object {
        /** The leave prompt's Leave (`home.DialogClickListener`'s last choice): the room is left. */
        @JvmStatic
        fun onDialogButtonClicked(fragment: RoomProfileFragment, dialog: DialogInterface, which: Int) {
            fragment.roomProfileViewModel.handle(RoomProfileAction.LeaveRoom)
        }
    }
}
