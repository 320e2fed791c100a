/*
 * Sends the typed e-mail address to LoginViewModel as AddEmail, which asks the server to start the
 * sign-up's e-mail check. The submit button is disabled while a request is loading.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A sign-up step that asks for one text: the e-mail address of the sign-up's e-mail stage.
 */
class LoginGenericTextInputFormFragment : AbstractLoginFragment<FragmentLoginGenericTextInputFormBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginGenericTextInputFormBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginGenericTextInputFormSubmit.setOnClickListener {
            val email = views.loginGenericTextInputFormTextInput.text.toString().trim()
            // The text is trimmed first, so a blank field sends nothing and shows no message.
            if (email.isNotEmpty()) loginViewModel.handle(LoginAction.AddEmail(email))
        }
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginGenericTextInputFormSubmit.isEnabled = !state.isLoading()
    }
}
