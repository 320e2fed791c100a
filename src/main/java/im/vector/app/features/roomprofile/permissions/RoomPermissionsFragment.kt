/*
 * Shows the permissions list and lets the user change the role a permission needs. The injected
 * controller builds the rows and calls onEditPermission, which opens a single-choice dialog of
 * roles; a pick that differs from the current level is sent to the view model as UpdatePermission.
 * Each invalidate passes the state to the controller and redraws the room toolbar. A new update
 * failure shows once as a snackbar, tracked by shownFailure.
 */
package im.vector.app.features.roomprofile.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.snackbar.Snackbar
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.renderRoomToolbar
import javax.inject.Inject

/**
 * The room's permissions: the role each one needs, changed through a list of roles when the user may.
 */
class RoomPermissionsFragment : Hilt_RoomPermissionsFragment<FragmentRoomSettingGenericBinding>(),
        RoomPermissionsController.Callback {

    @Inject lateinit var controller: RoomPermissionsController
    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomPermissionsViewModel by fragmentViewModel()

    /**
     * Compared by identity in invalidate, so a failure already shown doesn't show again on later
     * state changes.
     */
    private var shownFailure: Throwable? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.searchViewAppBarLayout.isVisible = false
        controller.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        // Clearing the adapter and the callback leaves the controller no reference back to this
        // fragment once its view is gone.
        views.recyclerView.adapter = null
        controller.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        val failure = (state.updateState as? Fail)?.error
        if (failure != null && failure !== shownFailure) {
            shownFailure = failure
            Snackbar.make(views.root, errorFormatter.describe(failure), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onEditPermission(permission: Permission, currentPowerLevel: Int, roles: List<Pair<Int, String>>) {
        // The checked item is the role matching the current level; the controller's roles always
        // include it, so one item is checked. Picking Admin when the level is 50 sends 100, while
        // picking the current role only closes the dialog.
        AlertDialog.Builder(requireContext())
                .setTitle(permission.titleRes)
                .setSingleChoiceItems(roles.map { it.second }.toTypedArray(), roles.indexOfFirst { it.first == currentPowerLevel }) { dialog, which ->
                    dialog.dismiss()
                    val powerLevel = roles[which].first
                    if (powerLevel != currentPowerLevel) viewModel.handle(RoomPermissionsAction.UpdatePermission(permission, powerLevel))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
