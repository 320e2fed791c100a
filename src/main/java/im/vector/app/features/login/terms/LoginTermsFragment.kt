/*
 * Shows the sign-up terms stage. The state's termsPolicies feed a PolicyController whose Epoxy
 * adapter backs the list, and the controller's listener enables the accept button only once every
 * policy is ticked. Pressing the button sends AcceptTerms to the login view model. The binding is
 * built by hand from fragment_login_terms.
 */
package im.vector.app.features.login.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R
import im.vector.app.features.login.AbstractLoginFragment
import im.vector.app.features.login.LoginAction
import im.vector.app.features.login.LoginViewState

/**
 * The sign-up's terms stage: the server's policies, each to tick, then accept.
 */
class LoginTermsFragment : AbstractLoginFragment<FragmentLoginTermsBinding>() {

    @JvmField var policyController = PolicyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginTermsBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginTermsPolicyList.layoutManager = LinearLayoutManager(requireContext())
        views.loginTermsPolicyList.adapter = policyController.adapter
        policyController.listener = PolicyController.PolicyControllerListener { views.loginTermsAccept.isEnabled = it }
        // Starts disabled. With an empty policy list no box exists to tick, so the listener never
        // fires and the button stays disabled.
        views.loginTermsAccept.isEnabled = false
        views.loginTermsAccept.setOnClickListener { loginViewModel.handle(LoginAction.AcceptTerms) }
    }

    override fun updateWithState(state: LoginViewState) {
        // Each state update rebuilds the rows. Earlier ticks stay, because the controller keeps
        // accepted URLs apart from the data.
        policyController.setData(state.termsPolicies)
    }

    override fun onDestroyView() {
        // The controller is a fragment field and outlives the view, so clearing the adapter and
        // listener drops its hold on the old RecyclerView and button.
        views.loginTermsPolicyList.adapter = null
        policyController.listener = null
        super.onDestroyView()
    }
}

/** Binding of fragment_login_terms. */
class FragmentLoginTermsBinding(private val rootView: View, val loginTermsPolicyList: RecyclerView, val loginTermsAccept: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginTermsBinding {
            val root = inflater.inflate(R.layout.fragment_login_terms, parent, false)
            // requireViewById throws if either id is missing from the layout.
            return FragmentLoginTermsBinding(root, ViewCompat.requireViewById(root, R.id.loginTermsPolicyList), ViewCompat.requireViewById(root, R.id.loginTermsAccept))
        }
    }
}
