package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R

/**
 * The secure backup setup's step that offers to unlock the new secure backup with a passphrase or with a recovery key
 * only (the reset's first step); a failure of the setup with a recovery key only is shown here.
 */
class BootstrapSetupRecoveryKeyFragment : Hilt_BootstrapSetupRecoveryKeyFragment<ViewBinding>() {

    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    private lateinit var errorText: TextView

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.bootstrap_setup_recovery_description) })
            addView(Button(context).apply {
                id = R.id.bootstrapSetupWithPassphrase
                setText(R.string.bootstrap_setup_with_passphrase)
                setOnClickListener { sharedViewModel.handle(BootstrapActions.ChoosePassphrase) }
            })
            addView(Button(context).apply {
                id = R.id.bootstrapSetupWithKey
                setText(R.string.bootstrap_setup_with_key)
                setOnClickListener { sharedViewModel.handle(BootstrapActions.StartKeyOnly) }
            })
            addView(TextView(context).also { errorText = it })
        }
        return ViewBinding { root }
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        errorText.text = state.error
    }
}
