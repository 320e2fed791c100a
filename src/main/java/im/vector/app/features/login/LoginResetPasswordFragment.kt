/*
 * Sends the e-mail address and new password to LoginViewModel as ResetPassword. On success the
 * view model stores the address and posts the event that leads to the mail confirmation step. The
 * button is disabled while loading.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Asks for the e-mail address and new password of a password reset.
 */
class LoginResetPasswordFragment : AbstractLoginFragment<FragmentLoginResetPasswordBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginResetPasswordBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.resetPasswordSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val email = views.resetPasswordEmail.text.toString().trim()
        val password = views.resetPasswordNewPassword.text.toString()
        // The address is trimmed, the password is not. If either is empty, nothing is sent.
        if (email.isEmpty() || password.isEmpty()) return
        loginViewModel.handle(LoginAction.ResetPassword(email, password))
    }

    override fun updateWithState(state: LoginViewState) {
        views.resetPasswordSubmit.isEnabled = !state.isLoading()
    }
}
