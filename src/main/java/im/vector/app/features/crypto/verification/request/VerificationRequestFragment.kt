/*
 * Shows the request rows and turns each click into an action on the verification view model shared
 * with the parent fragment. The listener is registered while the view exists, and each invalidate
 * passes the whole state to the controller. Start is the only click that reads the state again. It
 * uses the same condition the controller uses to show accept, and chooses between accepting and
 * sending a new request.
 */
package im.vector.app.features.crypto.verification.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.crypto.verification.VerificationAction
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel
import javax.inject.Inject

/**
 * The verification sheet's first step: make the request, or answer one that came in.
 */
class VerificationRequestFragment : Hilt_VerificationRequestFragment<BottomSheetVerificationChildFragmentBinding>(),
        VerificationRequestController.Listener {

    @Inject lateinit var controller: VerificationRequestController

    private val viewModel: VerificationBottomSheetViewModel by parentFragmentViewModel()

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

    override fun onClickOnVerificationStart() = withState(viewModel) { state ->
        val request = state.pendingRequest.invoke()
        // Example: an incoming request that is not ready becomes ReadyPendingVerification. With no
        // request, or with an outgoing or ready one, RequestVerificationByDM is sent for
        // otherUserId and roomId.
        if (request != null && request.isIncoming && !request.isReady) {
            viewModel.handle(VerificationAction.ReadyPendingVerification)
        } else {
            viewModel.handle(VerificationAction.RequestVerificationByDM(state.otherUserId, state.roomId))
        }
    }

    override fun onClickOnWasNotMe() = viewModel.itWasNotMe()

    /**
     * Skip and decline only ask to cancel; the skip itself is sent by onClickDismiss from the
     * confirm row.
     */
    override fun onClickSkip() = viewModel.queryCancel()

    override fun onClickDismiss() = viewModel.handle(VerificationAction.SkipVerification)

    override fun onClickRecoverFromPassphrase() = viewModel.handle(VerificationAction.VerifyFromPassphrase)
}
