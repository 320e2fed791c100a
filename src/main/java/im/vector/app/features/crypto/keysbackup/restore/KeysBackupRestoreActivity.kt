/*
 * Loads the latest backup version through a view model on first creation and reacts to what the
 * view model publishes. The version picks the first restore screen, an error shows a blocking
 * dialog, loading toggles the waiting view, and navigation events swap fragments in one container.
 */
package im.vector.app.features.crypto.keysbackup.restore

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Restores the room keys from the server's backup: with the passphrase when the backup has one, else with the
 * recovery key, then tells how many keys came back.
 */
class KeysBackupRestoreActivity : Hilt_KeysBackupRestoreActivity() {

    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    private lateinit var viewModel: KeysBackupRestoreSharedViewModel

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = (views as ActivitySimpleBinding).coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView((views as ActivitySimpleBinding).waitingView)
        setTitle(R.string.keys_backup_restore_title)
        viewModel = viewModelProvider[KeysBackupRestoreSharedViewModel::class.java]
        // The session is handed over before any observer is registered or getLatestVersion runs.
        viewModel.initSession(activeSessionHolder.getActiveSession())

        // The fragments check keeps a restored screen in place after recreation, instead of
        // replacing it with the first screen again.
        viewModel.keyVersionResult.observe(this, RestoreObserverDispatcher({ version: KeysVersionResult? ->
            if (version != null && supportFragmentManager.fragments.isEmpty()) {
                // A backup made with a passphrase opens on the passphrase; the key screen is one step away.
                if (version.authData?.get("private_key_salt") != null) show(KeysBackupRestoreFromPassphraseFragment(), false)
                else show(KeysBackupRestoreFromKeyFragment(), false)
            }
        }, 0))
        // The dialog can't be cancelled; the only way out is OK, which finishes the activity.
        viewModel.keyVersionResultError.observe(this, RestoreObserverDispatcher({ message: String? ->
            if (message != null) {
                MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.keys_backup_restore_title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                        .show()
            }
        }, 0))
        // Any non-null message shows the waiting view and null hides it; the message text itself
        // isn't displayed here.
        viewModel.loadingEvent.observe(this, RestoreObserverDispatcher({ message: String? ->
            if (message != null) showWaitingView() else hideWaitingView()
        }, 0))
        viewModel.navigateEvent.observe(this, RestoreObserverDispatcher({ event: String? ->
            when (event) {
                // Over an existing screen, the key screen goes on the back stack so that Back
                // returns to the passphrase screen. The success screen replaces the current one
                // without adding to the back stack.
                KeysBackupRestoreSharedViewModel.NAVIGATE_TO_RECOVER_WITH_KEY -> show(KeysBackupRestoreFromKeyFragment(), supportFragmentManager.fragments.isNotEmpty())
                KeysBackupRestoreSharedViewModel.NAVIGATE_TO_SUCCESS -> show(KeysBackupRestoreSuccessFragment(), false)
            }
            // Clearing the handled event keeps it from being acted on again when the observer
            // receives the current value anew.
            if (event != null) viewModel.navigateEvent.value = null
        }, 0))
        // Runs only on first creation, so recreating the activity doesn't ask for the version
        // again.
        if (isFirstCreation()) {
            viewModel.getLatestVersion()
        }
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.simpleFragmentContainer, fragment)
            if (addToBackStack) addToBackStack(null)
        }
    }

    companion object {
        /** The screen's observers of its view model (`RestoreObserverDispatcher`'s kind 0) hand each value to their [callback]. */
        @JvmStatic
        fun invokeObserver(callback: (Any?) -> Unit, value: Any?) {
            // Passes the value through unchanged; checks such as the null checks are done inside
            // each callback.
            callback(value)
        }

        fun intent(context: Context) = Intent(context, KeysBackupRestoreActivity::class.java)
    }
}
