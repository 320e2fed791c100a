package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentBootstrapEnterPassphraseBinding
import im.vector.app.features.settings.VectorLocaleProvider

/**
 * The secure backup setup's step where the user picks the passphrase.
 */
class BootstrapEnterPassphraseFragment : Hilt_BootstrapEnterPassphraseFragment<FragmentBootstrapEnterPassphraseBinding>() {

    lateinit var vectorLocale: VectorLocaleProvider

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentBootstrapEnterPassphraseBinding.inflate(inflater, container)
}
