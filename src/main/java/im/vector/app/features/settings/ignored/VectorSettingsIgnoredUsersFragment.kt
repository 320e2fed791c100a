/*
 * Lists the ignored users and, after a confirmation dialog, asks the view model to stop ignoring
 * the tapped one. Each state change hands the list to the controller. It also maps the request's
 * progress onto the waiting view or a failure message.
 */
package im.vector.app.features.settings.ignored

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * The users the account ignores; a tapped user can be ignored no more, once confirmed.
 */
class VectorSettingsIgnoredUsersFragment : Hilt_VectorSettingsIgnoredUsersFragment<FragmentGenericRecyclerBinding>(),
        IgnoredUsersController.Callback {

    @Inject lateinit var ignoredUsersController: IgnoredUsersController

    private val viewModel: IgnoredUsersViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set with the view and cleared in onDestroyView, so taps reach the fragment only while it
        // has a view.
        ignoredUsersController.callback = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = ignoredUsersController.adapter
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than once, so returning to this screen restores the title.
        activity?.setTitle(R.string.settings_ignored_users)
    }

    override fun onDestroyView() {
        // Detached so the recycler view does not keep the injected controller's adapter past the
        // view.
        views.genericRecyclerView.adapter = null
        ignoredUsersController.callback = null
        super.onDestroyView()
    }

    override fun onUserIdClicked(userId: String) {
        // The confirm button goes through the static onDialogClick with this fragment; cancel only
        // closes the dialog.
        MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.settings_unignore_user_title)
                .setMessage(getString(R.string.settings_unignore_user, userId))
                .setPositiveButton(R.string.settings_unignore_user_action) { dialog, which -> onDialogClick(this, userId, dialog, which) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun invalidate() = withState(viewModel) { state ->
        ignoredUsersController.update(state.ignoredUsers)
        // Uninitialized shows nothing; Success hides the waiting view that Loading showed.
        when (val request = state.unIgnoreRequest) {
            is Loading -> showLoading(null)
            is Fail -> showFailure(request.error)
            is Success -> vectorBaseActivity.hideWaitingView()
            else -> Unit
        }
    }

    companion object {
        /** The confirmation's button: stops ignoring [userId]. */
        @JvmStatic
        fun onDialogClick(fragment: VectorSettingsIgnoredUsersFragment, userId: String, dialog: DialogInterface, which: Int) {
            // Only the positive button is wired to this handler, so which is not checked.
            fragment.viewModel.handle(IgnoredUsersAction.UnIgnore(userId))
        }
    }
}
