/*
 * Sets up the shared secret-entry layout to take a recovery key. Submit clears the previous error
 * and sends SubmitKey with the typed text, and the link below sends ForgotResetAll. The view model
 * is scoped to the activity, so this fragment shares it with the passphrase step and the activity.
 * Of the view events, only InlineError is handled here, by showing its message under the field.
 */
package im.vector.app.features.crypto.quads

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.activityViewModel
import com.fenlavel.chat.R
import im.vector.app.features.crypto.keysbackup.restore.FragmentKeysBackupRestoreFromSecretBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The recovery key of the secret storage; a link goes to the reset of all the secrets instead.
 */
class SharedSecuredStorageKeyFragment : Hilt_SharedSecuredStorageKeyFragment<FragmentKeysBackupRestoreFromSecretBinding>() {

    /**
     * Activity-scoped, so this is the same instance that the activity and the other steps use.
     */
    private val sharedViewModel: SharedSecureStorageViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreFromSecretBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.keysBackupRestoreSecret.setHint(R.string.keys_backup_restore_key_hint)
        // Plain visible text with no suggestions, unlike the masked passphrase field.
        views.keysBackupRestoreSecret.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        views.keysBackupRestoreSubmit.setOnClickListener {
            // Hides the last wrong-key message before the new attempt; a new InlineError shows it
            // again.
            views.keysBackupRestoreSecretError.isVisible = false
            sharedViewModel.handle(SharedSecureStorageAction.SubmitKey(views.keysBackupRestoreSecret.text.toString()))
        }
        views.keysBackupRestoreOther.setText(R.string.quads_reset_all_link)
        views.keysBackupRestoreOther.isVisible = true
        views.keysBackupRestoreOther.setOnClickListener { sharedViewModel.handle(SharedSecureStorageAction.ForgotResetAll) }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. All
        // other event types pass through untouched.
        sharedViewModel.viewEvents.stream()
                .onEach { event ->
                    if (event is SharedSecureStorageViewEvent.InlineError) {
                        views.keysBackupRestoreSecretError.text = event.message
                        views.keysBackupRestoreSecretError.isVisible = true
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
