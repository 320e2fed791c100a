/*
 * Shows the yes/no rows about whether the other side scanned this device's code, and turns the
 * answer into an action on the view model shared with the parent fragment. It registers itself as
 * the controller's listener while its view exists. Each invalidate passes the whole shared state
 * to the controller. Yes maps to OtherUserScannedSuccessfully and no maps to
 * OtherUserDidNotScanned.
 */
package im.vector.app.features.crypto.verification.qrconfirmation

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
 * The verification sheet's step that asks whether the other side scanned this device's QR code.
 */
class VerificationQrScannedByOtherFragment : Hilt_VerificationQrScannedByOtherFragment<BottomSheetVerificationChildFragmentBinding>(),
        VerificationQrScannedByOtherController.Listener {

    @Inject lateinit var controller: VerificationQrScannedByOtherController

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
        // Clearing the listener after detaching the adapter keeps a late click from reaching a
        // fragment that has no view; the controller then ignores the click.
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(sharedViewModel) { controller.setData(it) }

    /**
     * Each answer is a single action, and what follows it is decided in the view model.
     */
    override fun onUserConfirmsQrCodeScanned() = sharedViewModel.handle(VerificationAction.OtherUserScannedSuccessfully)

    override fun onUserDeniesQrCodeScanned() = sharedViewModel.handle(VerificationAction.OtherUserDidNotScanned)
}
