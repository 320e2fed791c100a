package im.vector.app.features.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlavel.chat.R

/**
 * Sign-in (or sign-up, in [SignMode.SignUp]) with a user name and a password on the chosen chat server.
 */
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSubmit.setOnClickListener { submit() }
        views.forgetPasswordButton.setOnClickListener { loginViewModel.handle(LoginAction.OnForgetPasswordClicked) }
    }

    private fun submit() {
        val login = views.loginField.text.toString().trim()
        val password = views.passwordField.text.toString()
        if (login.isEmpty() || password.isEmpty()) return
        loginViewModel.handle(LoginAction.LoginOrRegister(login, password, Build.MODEL))
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginSubmit.isEnabled = !state.isLoading()
        val signUp = state.signMode == SignMode.SignUp
        views.loginTitle.setText(if (signUp) R.string.login_signup_title else R.string.login_signin_title)
        views.loginSubmit.setText(if (signUp) R.string.login_signup else R.string.login_signin)
        views.forgetPasswordButton.isVisible = !signUp
    }
}
