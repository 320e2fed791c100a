/*
 * Settings screen for the key backup, shown as a list. Each time the Mavericks state changes,
 * invalidate gives it to the injected controller, which builds the rows. It also shows a waiting
 * view or an error from the delete request. The controller reports button taps back through the
 * Listener methods here: setup and restore open their activities, delete asks for confirmation
 * before sending the action, and retry reloads the trust. The view model is shared with the host
 * activity.
 */
package im.vector.app.features.crypto.keysbackup.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreActivity
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity
import javax.inject.Inject

/**
 * The key backup settings: its state and signatures, with the actions to set it up, restore from it or delete it.
 */
class KeysBackupSettingsFragment : Hilt_KeysBackupSettingsFragment<FragmentGenericRecyclerBinding>(),
        KeysBackupSettingsRecyclerViewController.Listener {

    @Inject lateinit var keysBackupSettingsRecyclerViewController: KeysBackupSettingsRecyclerViewController

    /**
     * activityViewModel scopes the view model to the host activity, so its state survives this
     * fragment's view being recreated.
     */
    private val viewModel: KeysBackupSettingsViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = keysBackupSettingsRecyclerViewController.adapter
        // The listener is attached once the list is wired, so row taps reach this fragment.
        keysBackupSettingsRecyclerViewController.listener = this
    }

    override fun onDestroyView() {
        // Detaching the listener and the adapter stops the controller and the list from pointing
        // at a destroyed view.
        keysBackupSettingsRecyclerViewController.listener = null
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Rebuilds every row from the state, then mirrors the delete request: Loading shows the
     * waiting view, Fail shows the error, and anything else, including Success and Uninitialized,
     * hides the waiting view.
     */
    override fun invalidate() = withState(viewModel) { state ->
        keysBackupSettingsRecyclerViewController.setData(state)
        when (val request = state.deleteBackupRequest) {
            is Loading -> showLoading(null)
            is Fail -> showFailure(request.error)
            else -> vectorBaseActivity.hideWaitingView()
        }
    }

    override fun didSelectSetupMessageRecovery() {
        startActivity(KeysBackupSetupActivity.intent(requireContext(), false))
    }

    override fun didSelectRestoreMessageRecovery() {
        startActivity(KeysBackupRestoreActivity.intent(requireContext()))
    }

    override fun didSelectDeleteSetupMessageRecovery() {
        // Delete runs only after confirmation. setCancelable(false) blocks dismissal by back or an
        // outside tap, so the user has to choose one of the two buttons, and cancel just closes
        // the dialog.
        MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.keys_backup_settings_delete)
                .setMessage(R.string.keys_backup_settings_delete_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.keys_backup_settings_delete) { _, _ -> viewModel.handle(KeyBackupSettingsAction.DeleteKeyBackup) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /**
     * Called from the retry row that the controller adds after a failed trust load.
     */
    override fun loadTrustData() {
        viewModel.handle(KeyBackupSettingsAction.GetKeyBackupTrust)
    }
}
