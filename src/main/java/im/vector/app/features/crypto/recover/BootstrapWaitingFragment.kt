package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/**
 * The secure backup setup's step shown while the secure storage and the key backup are set up.
 */
class BootstrapWaitingFragment : Hilt_BootstrapWaitingFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            TextView(inflater.context).apply { setText(R.string.bootstrap_initializing) }.let { root -> ViewBinding { root } }
}
