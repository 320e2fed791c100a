/*
 * Collects the user name and password and sends them to LoginViewModel as LoginOrRegister. The
 * view model decides from its sign mode whether to sign in or create an account. updateWithState
 * relabels the form and hides the forgotten-password link in sign-up mode. The password field's
 * done key reaches submit through the companion's handleEditorAction.
 */
package im.vector.app.features.login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.features.crypto.keysbackup.restore.RestoreEditorActionListener

/**
 * Sign-in (or sign-up, in [SignMode.SignUp]) with a user name and a password on the chosen chat server.
 */
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSubmit.setOnClickListener { submit() }
        views.passwordField.setOnEditorActionListener(RestoreEditorActionListener(this, 1))
        views.forgetPasswordButton.setOnClickListener { loginViewModel.handle(LoginAction.OnForgetPasswordClicked) }
    }

    private fun submit() {
        val login = views.loginField.text.toString().trim()
        val password = views.passwordField.text.toString()
        // The name is trimmed but the password is sent as typed. If either field is empty, nothing
        // is sent and no message is shown.
        if (login.isEmpty() || password.isEmpty()) return
        // Build.MODEL becomes the initial device name of the new session.
        loginViewModel.handle(LoginAction.LoginOrRegister(login, password, Build.MODEL))
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginSubmit.isEnabled = !state.isLoading()
        // Only SignUp counts here: SignIn and Unknown both get the sign-in title and button.
        val signUp = state.signMode == SignMode.SignUp
        views.loginTitle.setText(if (signUp) R.string.login_signup_title else R.string.login_signin_title)
        views.loginSubmit.setText(if (signUp) R.string.login_signup else R.string.login_signin)
        views.forgetPasswordButton.isVisible = !signUp
    }

    companion object {
        /** The password field's "done" (`RestoreEditorActionListener`, kind 1): signs in as the button does. */
        @JvmStatic
        fun handleEditorAction(fragment: LoginFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) fragment.submit()
            // Only the done action is consumed. Other actions fall through to the editor's default
            // handling.
            return actionId == EditorInfo.IME_ACTION_DONE
        }
    }
}
