/*
 * After the reset mail is sent, shows the address it went to. The button sends
 * ResetPasswordMailConfirmed so that LoginViewModel asks the server to finish the reset.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlavel.chat.R

/**
 * Tells the user to open the link mailed for a password reset, then sets the new password.
 */
class LoginResetPasswordMailConfirmationFragment : AbstractLoginFragment<FragmentLoginResetPasswordMailConfirmationBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentLoginResetPasswordMailConfirmationBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.resetPasswordMailConfirmationSubmit.setOnClickListener { loginViewModel.handle(LoginAction.ResetPasswordMailConfirmed) }
    }

    override fun updateWithState(state: LoginViewState) {
        // The notice is set only while the state holds the address. The view model clears it after
        // a confirmed reset, and the text shown before stays.
        state.resetPasswordEmail?.let { views.resetPasswordMailConfirmationNotice.text = getString(R.string.login_reset_password_mail_confirmation_notice, it) }
        views.resetPasswordMailConfirmationSubmit.isEnabled = !state.isLoading()
    }
}
