package im.vector.app.features.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Sign-in with a user name and a password on the chosen chat server.
 */
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val login = views.loginField.text.toString().trim()
        val password = views.passwordField.text.toString()
        if (login.isEmpty() || password.isEmpty()) return
        loginViewModel.handle(LoginAction.LoginOrRegister(login, password, Build.MODEL))
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginSubmit.isEnabled = !state.isLoading()
    }
}
