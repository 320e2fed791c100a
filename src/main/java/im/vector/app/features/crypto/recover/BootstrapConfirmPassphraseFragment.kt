package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The secure backup setup's step that asks for the passphrase again.
 */
class BootstrapConfirmPassphraseFragment : Hilt_BootstrapConfirmPassphraseFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
