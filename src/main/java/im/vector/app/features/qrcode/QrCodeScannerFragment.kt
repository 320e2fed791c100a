/*
 * Runs a QrScannerView, built in code inside a ConstraintLayout, while the fragment is resumed and
 * the camera permission is granted. Each decoded text goes to the shared user code view model.
 * When its state gains a direct room id, that room opens and the activity finishes.
 */
package im.vector.app.features.qrcode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.QrScannerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.fenlavel.verification.QrScannerView
import com.google.zxing.Result
import im.vector.app.core.utils.PERMISSION_CAMERA
import im.vector.app.core.utils.checkPermissions
import im.vector.app.core.utils.onPermissionDeniedDialog
import im.vector.app.core.utils.registerForPermissionsResult
import im.vector.app.features.usercode.UserCodeSharedViewModel
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans another user's code (the scanner view verification uses): the direct chat with the user it names opens, and
 * the user code screens close.
 */
class QrCodeScannerFragment : Hilt_QrCodeScannerFragment<QrScannerBinding>(), ZXingScannerView.ResultHandler {

    private val sharedViewModel: UserCodeSharedViewModel by activityViewModel()

    /**
     * A grant starts the camera. A denial that calls for a rationale shows the denied-permission
     * dialog, and any other denial does nothing.
     */
    private val cameraPermissionLauncher = registerForPermissionsResult { isGranted, mustShowRationale ->
        if (isGranted) views.scannerView.startCamera() else if (mustShowRationale) activity?.onPermissionDeniedDialog(R.string.denied_permission_camera)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): QrScannerBinding {
        val scannerView = QrScannerView(inflater.context, null)
        return QrScannerBinding(ConstraintLayout(inflater.context).apply { addView(scannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }, scannerView)
    }

    override fun onResume() {
        super.onResume()
        views.scannerView.setResultHandler(this)
        // When checkPermissions returns true the camera starts here; otherwise it starts only from
        // the launcher's result.
        if (checkPermissions(PERMISSION_CAMERA, requireActivity(), cameraPermissionLauncher, 0)) views.scannerView.startCamera()
    }

    override fun onPause() {
        // The handler is cleared before the camera stops, so no result arrives after pause.
        views.scannerView.setResultHandler(null)
        views.scannerView.stopCamera()
        super.onPause()
    }

    override fun handleResult(rawResult: Result?) {
        // A null result or text is ignored.
        rawResult?.text?.let(sharedViewModel::onCodeScanned)
    }

    /**
     * Runs on each state change, and does nothing until directRoomId is set.
     */
    override fun invalidate() = withState(sharedViewModel) { state ->
        val roomId = state.directRoomId ?: return@withState
        navigator.openRoom(requireActivity(), roomId)
        requireActivity().finish()
    }
}
