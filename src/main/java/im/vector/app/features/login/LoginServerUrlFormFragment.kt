/*
 * Takes a typed server address and sends it to LoginViewModel as UpdateHomeServer, which checks
 * it, fetches the server's login flows and reports failures as events. The button is disabled
 * while loading.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import im.vector.app.core.resources.BuildMeta
import javax.inject.Inject

/**
 * The choice of chat server, by its address.
 */
class LoginServerUrlFormFragment : Hilt_LoginServerUrlFormFragment<FragmentLoginServerUrlFormBinding>() {

    @Inject lateinit var buildMeta: BuildMeta

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginServerUrlFormBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginServerUrlFormSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val url = views.loginServerUrlFormHomeServerUrl.text.toString().trim()
        // An address typed without its scheme is taken as https.
        loginViewModel.handle(LoginAction.UpdateHomeServer(if (url.contains("://")) url else "https://$url"))
    }

    override fun updateWithState(state: LoginViewState) {
        views.loginServerUrlFormSubmit.isEnabled = !state.isLoading()
    }
}
