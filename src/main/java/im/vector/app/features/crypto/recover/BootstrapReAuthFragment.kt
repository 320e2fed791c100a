/*
 * Builds the re-auth step's view in code, a description above a continue button, and passes the
 * result of the re-authentication screen to the shared view model. When the button is tapped, it
 * reads the server's auth session and last error code from the shared state and hands both to the
 * launched activity. The result callback then sends either the password or a cancellation.
 */
package im.vector.app.features.crypto.recover

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.auth.ReAuthActivity

/**
 * The secure backup setup's step that asks the user to authenticate again: its button opens [ReAuthActivity], whose
 * password lets the setup go on (none given: the setup gives up).
 */
class BootstrapReAuthFragment : Hilt_BootstrapReAuthFragment<ViewBinding>() {

    private val sharedViewModel: BootstrapSharedViewModel by parentFragmentViewModel()

    /**
     * Registered when the fragment is constructed, because the result API must be registered
     * before the fragment starts. A result counts as done only with RESULT_OK and a password
     * extra, so a back press and a missing extra both count as a cancellation.
     */
    private val reAuthActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val password = result.data?.getStringExtra(ReAuthActivity.RESULT_PASSWORD)
        if (result.resultCode == Activity.RESULT_OK && password != null) {
            sharedViewModel.handle(BootstrapActions.ReAuthDone(password))
        } else {
            sharedViewModel.handle(BootstrapActions.ReAuthCancelled)
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.bootstrap_re_auth_description) })
            addView(Button(context).apply {
                id = R.id.bootstrapReAuthContinue
                setText(R.string.re_auth_continue)
                setOnClickListener {
                    // State is read at tap time, so the session and error code are the ones the
                    // view model set most recently.
                    withState(sharedViewModel) { state ->
                        reAuthActivityResultLauncher.launch(ReAuthActivity.newIntent(requireContext(), state.reAuthSession, state.reAuthErrorCode))
                    }
                }
            })
        }
        return ViewBinding { root }
    }
}
