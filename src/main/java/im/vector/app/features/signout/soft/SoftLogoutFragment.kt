/*
 * Shows the soft logout list and turns its listener calls into view model actions. The view model
 * is shared with the activity, which also feeds the single sign-on token into it. When the login
 * action succeeds, whether by a new sign-in or by clearing data, the fragment tells the activity
 * to leave.
 */
package im.vector.app.features.signout.soft

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.login.SSORedirectRouterActivity

/**
 * The password or the single sign-on of the signed-out account, to sign it in again; or, once confirmed, its data cleared.
 */
class SoftLogoutFragment : Hilt_SoftLogoutFragment<FragmentGenericRecyclerBinding>(), SoftLogoutController.Listener {

    lateinit var softLogoutController: SoftLogoutController

    /**
     * The view model is activity-scoped, so the token the activity receives after the browser
     * redirect lands in the same state this fragment renders.
     */
    private val softLogoutViewModel: SoftLogoutViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        softLogoutController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = softLogoutController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // The listener is cleared along with the adapter so that clicks can't reach the fragment
        // after its view is gone.
        softLogoutController.listener = null
        super.onDestroyView()
    }

    override fun retry() = softLogoutViewModel.handle(SoftLogoutAction.RetryLoginFlow)

    override fun passwordEdited(password: String) = softLogoutViewModel.handle(SoftLogoutAction.PasswordChanged(password))

    override fun signinSubmit(password: String) = softLogoutViewModel.handle(SoftLogoutAction.SignInAgain(password))

    /** The server's single sign-on in the browser, whose redirect comes back to this screen (SoftLogoutActivity). */
    override fun ssoSubmit() {
        // A null URL leaves the tap without effect; otherwise the system opens the URL in a
        // browser or other viewer.
        loginViewModel.getSsoUrl(SSORedirectRouterActivity.VECTOR_REDIRECT_URL)?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * The data is removed only from the dialog's positive button, and cancel just closes the
     * dialog.
     */
    override fun clearDataSubmit() {
        MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.soft_logout_clear_data_dialog_title)
                .setMessage(R.string.soft_logout_clear_data_dialog_content)
                .setPositiveButton(R.string.soft_logout_clear_data_submit) { _, _ -> softLogoutViewModel.handle(SoftLogoutAction.ClearData) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun invalidate() = withState(softLogoutViewModel) { state ->
        softLogoutController.setData(state)
        // This runs on every state change, so a Success reached by either path ends the screen
        // through the activity.
        if (state.asyncLoginAction is Success) (requireActivity() as SoftLogoutActivity).onSignedInAgain()
    }
}
