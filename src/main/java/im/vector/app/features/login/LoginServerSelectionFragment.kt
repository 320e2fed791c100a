/*
 * Lists the state's known server addresses as buttons. A tap sends UpdateHomeServer with that
 * address, and the other button asks for the address form instead.
 */
package im.vector.app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

/**
 * Picks the server to sign in to: one of those signed in to before, or another by its address.
 */
class LoginServerSelectionFragment : AbstractLoginFragment<FragmentLoginServerSelectionBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginServerSelectionBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginServerSelectionOther.setOnClickListener { loginViewModel.handle(LoginAction.ChooseOtherServer) }
    }

    override fun updateWithState(state: LoginViewState) {
        // The list is rebuilt from scratch on every state update, so clearing it first keeps
        // buttons from piling up. An empty list leaves only the other button.
        views.loginServerSelectionList.removeAllViews()
        state.knownServerUrls.forEach { url ->
            views.loginServerSelectionList.addView(Button(requireContext()).apply {
                text = url
                isEnabled = !state.isLoading()
                setOnClickListener { loginViewModel.handle(LoginAction.UpdateHomeServer(url)) }
            })
        }
    }
}
