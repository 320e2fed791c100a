/*
 * Ends a password reset: the button sends ResetPasswordDone, which LoginViewModel turns straight
 * into the OnResetPasswordMailConfirmationSuccessDone event.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The password is reset: back to the sign-in form.
 */
class LoginResetPasswordSuccessFragment : AbstractLoginFragment<FragmentLoginResetPasswordSuccessBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginResetPasswordSuccessBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no updateWithState override, the button stays enabled whatever the loading state.
        views.resetPasswordSuccessSubmit.setOnClickListener { loginViewModel.handle(LoginAction.ResetPasswordDone) }
    }
}
