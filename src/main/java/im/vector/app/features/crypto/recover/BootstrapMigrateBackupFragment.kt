package im.vector.app.features.crypto.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.FragmentBootstrapEnterPassphraseBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider

/**
 * The secure backup setup's step that moves the key backup into the secure storage: the account already has a key
 * backup, whose recovery key or passphrase the user gives here; a wrong one is shown here.
 */
class BootstrapMigrateBackupFragment : Hilt_BootstrapMigrateBackupFragment<FragmentBootstrapEnterPassphraseBinding>() {

    lateinit var colorProvider: ColorProvider

    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentBootstrapEnterPassphraseBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.securityProgress.isVisible = false
        views.bootstrapDescriptionText.setText(R.string.bootstrap_migrate_description)
        views.passphraseLayout.setHint(R.string.bootstrap_migrate_hint)
        views.bootstrapSubmit.setText(R.string.action_continue)
        views.bootstrapSubmit.setOnClickListener {
            sharedViewModel.handle(BootstrapActions.DoMigrateWithRecoverySecret(views.passphraseEditText.text?.toString().orEmpty()))
        }
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        views.passphraseLayout.error = state.error
    }
}
