package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Chooses between signing up and signing in, on the chosen server.
 */
class LoginSignUpSignInSelectionFragment : Hilt_LoginSignUpSignInSelectionFragment<FragmentLoginSignupSigninSelectionBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginSignupSigninSelectionBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSignupSigninSignUp.setOnClickListener { loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignUp)) }
        views.loginSignupSigninSignIn.setOnClickListener { loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignIn)) }
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginSignupSigninServerName.text = state.homeServerUrl
        views.loginSignupSigninSignUp.isEnabled = !state.isLoading()
    }
}
