/*
 * Offers sign-up, sign-in and single sign-on for the server LoginViewModel has just looked up.
 * Sign-up and sign-in go through UpdateSignMode, which for a sign-up first fetches the server's
 * registration flow. The single sign-on button calls the inherited openInSingleSignOn.
 * updateWithState shows the server address and picks which buttons to show from the login mode.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/**
 * Chooses between signing up and signing in, on the chosen server, or its single sign-on.
 */
class LoginSignUpSignInSelectionFragment : Hilt_LoginSignUpSignInSelectionFragment<FragmentLoginSignupSigninSelectionBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginSignupSigninSelectionBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSignupSigninSignUp.setOnClickListener { loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignUp)) }
        views.loginSignupSigninSignIn.setOnClickListener { loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignIn)) }
        views.loginSignupSigninSso.setOnClickListener { openInSingleSignOn() }
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginSignupSigninServerName.text = state.homeServerUrl
        views.loginSignupSigninSignUp.isEnabled = !state.isLoading()
        views.loginSignupSigninSignIn.isEnabled = !state.isLoading()
        // For example, Password hides the single sign-on button and shows the other two, Sso shows
        // only it, and SsoAndPassword shows all three. Unknown and Unsupported show sign-up and
        // sign-in only.
        views.loginSignupSigninSso.isVisible = state.loginMode == LoginMode.Sso || state.loginMode == LoginMode.SsoAndPassword
        views.loginSignupSigninSignUp.isVisible = state.loginMode != LoginMode.Sso
        views.loginSignupSigninSignIn.isVisible = state.loginMode != LoginMode.Sso
    }
}
