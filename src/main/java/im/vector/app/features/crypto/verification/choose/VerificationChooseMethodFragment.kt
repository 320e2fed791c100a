/*
 * The method-choice step. Its own fragment-scoped view model starts emoji verification and
 * supplies the rows' state. The parent sheet's shared view model takes the cancel and every
 * scanner result. The camera row opens the QR scanner through an activity-result launcher, whose
 * result is routed to the shared model as a passphrase request, troubleshooting, or the scanned
 * text.
 */
package im.vector.app.features.crypto.verification.choose

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.crypto.verification.VerificationAction
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel
import im.vector.app.features.qrcode.QrCodeScannerActivity

/**
 * The verification sheet's step once the request is ready: the choice of the method.
 */
open class VerificationChooseMethodFragment : Hilt_VerificationChooseMethodFragment<BottomSheetVerificationChildFragmentBinding>(),
        VerificationChooseMethodController.Listener {

    /**
     * Must be set before onViewCreated, which reads it.
     */
    lateinit var controller: VerificationChooseMethodController

    /**
     * Scoped to this fragment, so the start state is lost with it; its state is built through the
     * VerificationArgs constructor.
     */
    private val viewModel: VerificationChooseMethodViewModel by fragmentViewModel()

    /**
     * The parent sheet's model, shared with the other steps.
     */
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
        // Adapter and listener are released with the view so neither outlives it.
        views.recyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    /**
     * Rows come from this step's own state only, not the shared sheet state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    // The scanner gives the other side's code, or sends the user to the recovery key or the troubleshooting help.
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@registerForActivityResult
        // Checked in order: a security-key request wins over troubleshooting, and scanned text is
        // used only when neither was asked; a result with no text does nothing.
        when {
            QrCodeScannerActivity.requestsSecurityKey(data) -> sharedViewModel.handle(VerificationAction.VerifyFromPassphrase)
            QrCodeScannerActivity.requestsTroubleshoot(data) -> sharedViewModel.handle(VerificationAction.Troubleshoot(true))
            else -> QrCodeScannerActivity.getResultText(data)?.let { sharedViewModel.handle(VerificationAction.GotResultFromScanning(it)) }
        }
    }

    /**
     * Reads the shared state to pass its quadSContainsSecrets flag into the scanner's intent.
     */
    override fun openCamera() = withState(sharedViewModel) {
        scanLauncher.launch(QrCodeScannerActivity.getIntent(requireContext(), it.quadSContainsSecrets))
    }

    /**
     * Starting emoji verification goes to this step's model, not the shared one.
     */
    override fun doVerifyBySas() = viewModel.handle(VerificationChooseMethodAction.VerifyBySas)

    /**
     * Cancel goes to the shared model, which cancels a live request and dismisses the sheet.
     */
    override fun onClickOnCancel() = sharedViewModel.handle(VerificationAction.CancelPendingVerification)
}
