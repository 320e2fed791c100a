/*
 * Shows the recovery key from the shared state as selectable text, so the user can copy it. A
 * button tells the shared view model the key is saved, which moves the setup to its done step.
 */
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
 * The secure backup setup's step that shows the new secure storage key's recovery key, to be kept by the user.
 */
class BootstrapSaveRecoveryKeyFragment : Hilt_BootstrapSaveRecoveryKeyFragment<ViewBinding>() {

    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.bootstrap_save_key_description) })
            addView(TextView(context).apply {
                id = R.id.bootstrapRecoveryKeyText
                setTextIsSelectable(true)
                // Read only once, when the view is built. The view model sets the key in the same
                // state copy that switches to this step. This fragment has no invalidate, so later
                // state changes do not update the text.
                text = withState(sharedViewModel) { it.recoveryKey }
            })
            addView(Button(context).apply {
                id = R.id.bootstrapSaveKeyContinue
                setText(R.string.bootstrap_save_key_continue)
                setOnClickListener { sharedViewModel.handle(BootstrapActions.SaveKeyDone) }
            })
        }
        return ViewBinding { root }
    }
}
