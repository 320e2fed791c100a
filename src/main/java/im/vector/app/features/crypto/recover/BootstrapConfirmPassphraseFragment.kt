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

/**
 * The secure backup setup's step that asks for the passphrase again (on the passphrase step's page) and starts the
 * setup; a mismatch or a failure of the setup is shown here.
 */
class BootstrapConfirmPassphraseFragment : Hilt_BootstrapConfirmPassphraseFragment<FragmentBootstrapEnterPassphraseBinding>() {

    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentBootstrapEnterPassphraseBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.securityProgress.isVisible = false
        views.bootstrapDescriptionText.setText(R.string.bootstrap_confirm_passphrase_description)
        views.passphraseLayout.setHint(R.string.keys_backup_setup_confirm_passphrase_hint)
        views.bootstrapSubmit.setText(R.string.keys_backup_setup_set_passphrase)
        views.bootstrapSubmit.setOnClickListener {
            sharedViewModel.handle(BootstrapActions.DoInitialize(views.passphraseEditText.text?.toString().orEmpty()))
        }
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        views.passphraseLayout.error = state.error
    }
}
