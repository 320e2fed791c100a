package im.vector.app.features.crypto.verification.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.crypto.verification.VerificationAction
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel

/**
 * The verification sheet's step once the request is ready: the choice of the method.
 */
open class VerificationChooseMethodFragment : Hilt_VerificationChooseMethodFragment<BottomSheetVerificationChildFragmentBinding>(),
        VerificationChooseMethodController.Listener {

    lateinit var controller: VerificationChooseMethodController

    private val viewModel: VerificationChooseMethodViewModel by fragmentViewModel()

    private val sharedViewModel: VerificationBottomSheetViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetVerificationChildFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.listener = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        views.recyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    override fun doVerifyBySas() = viewModel.handle(VerificationChooseMethodAction.VerifyBySas)

    override fun onClickOnCancel() = sharedViewModel.handle(VerificationAction.CancelPendingVerification)
}
