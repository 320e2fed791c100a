/*
 * Shows the setup page where the user chooses a passphrase. An empty entry is refused with an
 * error under the field, and any other entry is sent to the shared view model as
 * GoToConfirmPassphrase. The confirm step then uses the same layout.
 */
package im.vector.app.features.crypto.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentBootstrapEnterPassphraseBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorLocaleProvider

/**
 * The secure backup setup's step where the user picks the passphrase.
 */
class BootstrapEnterPassphraseFragment : Hilt_BootstrapEnterPassphraseFragment<FragmentBootstrapEnterPassphraseBinding>() {

    lateinit var vectorLocale: VectorLocaleProvider

    /**
     * Reaches the sheet's view model, which the confirm step also uses.
     */
    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentBootstrapEnterPassphraseBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bootstrapDescriptionText.setText(R.string.bootstrap_enter_passphrase_description)
        views.passphraseLayout.setHint(R.string.keys_backup_setup_passphrase_hint)
        views.bootstrapSubmit.setText(R.string.keys_backup_setup_set_passphrase)
        views.bootstrapSubmit.setOnClickListener {
            // Null text becomes an empty string, so the check below covers both cases.
            val passphrase = views.passphraseEditText.text?.toString().orEmpty()
            // Only an empty string is refused; a passphrase made only of spaces passes.
            if (passphrase.isEmpty()) {
                views.passphraseLayout.error = getString(R.string.keys_backup_passphrase_empty)
            } else {
                // The passphrase travels in the action, so the confirm step can compare its entry
                // against it.
                sharedViewModel.handle(BootstrapActions.GoToConfirmPassphrase(passphrase))
            }
        }
    }
}
