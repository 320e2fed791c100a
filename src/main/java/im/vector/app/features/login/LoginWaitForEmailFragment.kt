package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlavel.chat.R

/**
 * Waits for the user to open the link mailed to the sign-up's e-mail address: while shown, it checks every
 * [CHECK_DELAY_MILLIS] whether the link is opened, and the sign-up goes on once it is.
 */
class LoginWaitForEmailFragment : Hilt_LoginWaitForEmailFragment<FragmentLoginWaitForEmailBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginWaitForEmailBinding.inflate(inflater, container)

    override fun onResume() {
        super.onResume()
        loginViewModel.handle(LoginAction.CheckIfEmailHasBeenValidated(CHECK_DELAY_MILLIS))
    }

    override fun onPause() {
        loginViewModel.handle(LoginAction.StopEmailValidationCheck)
        super.onPause()
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginWaitForEmailNotice.text = getString(R.string.login_wait_for_email_notice, state.registrationEmail)
    }

    companion object {
        const val CHECK_DELAY_MILLIS = 10_000L
    }
}
