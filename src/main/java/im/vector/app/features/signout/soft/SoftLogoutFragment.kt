package im.vector.app.features.signout.soft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState

/**
 * The password of the signed-out account, to sign it in again.
 */
class SoftLogoutFragment : Hilt_SoftLogoutFragment<FragmentGenericRecyclerBinding>(), SoftLogoutController.Listener {

    lateinit var softLogoutController: SoftLogoutController

    private val softLogoutViewModel: SoftLogoutViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        softLogoutController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = softLogoutController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        softLogoutController.listener = null
        super.onDestroyView()
    }

    override fun retry() = softLogoutViewModel.handle(SoftLogoutAction.RetryLoginFlow)

    override fun passwordEdited(password: String) = softLogoutViewModel.handle(SoftLogoutAction.PasswordChanged(password))

    override fun signinSubmit(password: String) = softLogoutViewModel.handle(SoftLogoutAction.SignInAgain(password))

    override fun invalidate() = withState(softLogoutViewModel) { state ->
        softLogoutController.setData(state)
        if (state.asyncLoginAction is Success) (requireActivity() as SoftLogoutActivity).onSignedInAgain()
    }
}
