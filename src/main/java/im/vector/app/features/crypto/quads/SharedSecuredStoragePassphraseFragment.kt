/*
 * Sets up the shared secret-entry layout to take the storage passphrase. Submit clears the old
 * error and sends SubmitPassphrase, and the link switches to the recovery key step through UseKey.
 * InlineError events, such as a wrong passphrase, are shown under the field. On every state
 * change, invalidate masks or reveals the text according to passphraseVisible. The view model is
 * activity-scoped and shared with the key step and the activity.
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
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.crypto.keysbackup.restore.FragmentKeysBackupRestoreFromSecretBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The passphrase of the secret storage; a link goes to the recovery key instead.
 */
class SharedSecuredStoragePassphraseFragment : Hilt_SharedSecuredStoragePassphraseFragment<FragmentKeysBackupRestoreFromSecretBinding>() {

    private val sharedViewModel: SharedSecureStorageViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreFromSecretBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint is the only setup that differs from the key step; the input type is set in
        // invalidate instead.
        views.keysBackupRestoreSecret.setHint(R.string.keys_backup_restore_passphrase_hint)
        views.keysBackupRestoreSubmit.setOnClickListener {
            views.keysBackupRestoreSecretError.isVisible = false
            sharedViewModel.handle(SharedSecureStorageAction.SubmitPassphrase(views.keysBackupRestoreSecret.text.toString()))
        }
        views.keysBackupRestoreOther.setText(R.string.keys_backup_restore_use_key)
        views.keysBackupRestoreOther.isVisible = true
        // UseKey only changes the step, so Back from the key step returns here.
        views.keysBackupRestoreOther.setOnClickListener { sharedViewModel.handle(SharedSecureStorageAction.UseKey) }
        // Same listener as the key step; only InlineError is acted on, and it stops with the view.
        sharedViewModel.viewEvents.stream()
                .onEach { event ->
                    if (event is SharedSecureStorageViewEvent.InlineError) {
                        views.keysBackupRestoreSecretError.text = event.message
                        views.keysBackupRestoreSecretError.isVisible = true
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs on each state change, so TogglePasswordVisibility flips between a visible-password and
     * a masked-password variant of a text input.
     */
    override fun invalidate() = withState(sharedViewModel) { state ->
        views.keysBackupRestoreSecret.inputType = InputType.TYPE_CLASS_TEXT or
                if (state.passphraseVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
