/*
 * Base fragment for QR scanning screens. Subclasses supply the scanner view, and this class ties
 * the view to the fragment lifecycle. On resume it registers itself as the result handler and
 * starts the camera if permission is granted; otherwise the permission launcher starts the camera
 * once permission is granted. On pause it unregisters and stops the camera. Each scan result goes
 * to the activity-scoped view model as either ScanFailed or CodeDecoded.
 */
package com.fenlavel.verification

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.activityViewModel
import com.fenlavel.chat.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import im.vector.app.core.extensions.hideKeyboard
import im.vector.app.core.platform.VectorBaseFragment
import im.vector.app.core.utils.PERMISSION_CAMERA
import im.vector.app.core.utils.checkPermissions
import im.vector.app.core.utils.onPermissionDeniedDialog
import im.vector.app.core.utils.registerForPermissionsResult
import im.vector.app.features.qrcode.QrCodeScannerAction
import im.vector.app.features.qrcode.QrCodeScannerViewModel
import me.dm7.barcodescanner.zxing.ZXingScannerView

abstract class AbstractBeeperQrCodeScannerFragment<Binding : ViewBinding> :
    VectorBaseFragment<Binding>(),
    ZXingScannerView.ResultHandler {

    /**
     * The view model is scoped to the activity, so the scan actions reach the activity's shared
     * instance rather than one owned by this fragment.
     */
    private val qrViewModel: QrCodeScannerViewModel by activityViewModel()

    /**
     * This is called again at every pause, resume and camera start instead of being cached here.
     */
    abstract fun getScannerView(): QrScannerView

    // ZXing

    override fun handleResult(rawResult: Result?) {
        if (rawResult == null) {
            qrViewModel.handle(QrCodeScannerAction.ScanFailed)
        } else {
            // Let see if scanned code is Binary or not
            val byteSegments = rawResult.resultMetadata?.get(ResultMetadataType.BYTE_SEGMENTS)
            // Byte segments are joined in order into one array, and the array is used only if it
            // is at least as long as the decoded text. Example: segments of 3 and 5 bytes give 8
            // bytes; with 8 characters of text the bytes are used, but with 10 characters they are
            // dropped and the text is used.
            val isBinary = byteSegments?.let {
                @Suppress("UNCHECKED_CAST")
                val rawBytes = byteSegments as Iterable<ByteArray>
                val builder = rawBytes.fold(ByteArray(0)) { acc, ba ->
                    val newArray = acc.copyOf(acc.size + ba.size)
                    System.arraycopy(ba, 0, newArray, acc.size, ba.size)
                    newArray
                }
                builder.takeIf { it.size >= rawResult.text.length }
            }

            // Byte data is read back byte for byte (ISO-8859-1), as a QR code's binary data (a verification code) needs.
            val rawData = isBinary?.toString(Charsets.ISO_8859_1) ?: rawResult.text
            // The format flag goes along with the data, so the view model can tell QR codes apart
            // from other barcode formats.
            val isQrCode = rawResult.barcodeFormat == BarcodeFormat.QR_CODE
            qrViewModel.handle(QrCodeScannerAction.CodeDecoded(rawData, isQrCode))
        }
    }

    override fun onPause() {
        super.onPause()

        // The handler is removed before the camera stops, so no result is delivered while the
        // fragment is paused.
        getScannerView().setResultHandler(null)
        getScannerView().stopCamera()
    }

    override fun onResume() {
        super.onResume()

        view?.hideKeyboard()

        getScannerView().setResultHandler(this)
        // checkPermissions returns true if camera permission is already granted; otherwise it asks
        // through the launcher, whose callback starts the camera.
        val cameraAccessAvailable = checkPermissions(PERMISSION_CAMERA, requireActivity(), openCameraActivityResultLauncher, 0)
        if (cameraAccessAvailable) {
            startCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Camera permission

    private val openCameraActivityResultLauncher = registerForPermissionsResult { isGranted, mustShowRationale ->
        if (isGranted) {
            startCamera()
        } else {
            // If permission is denied and a rationale is due, a dialog is shown; in every denied
            // case the camera stays off.
            if (mustShowRationale) {
                activity?.onPermissionDeniedDialog(R.string.denied_permission_camera)
            }
        }
    }

    /**
     * This flag is a field, so the focus mode the user toggled carries over when the camera
     * restarts on resume.
     */
    private var autoFocus = true
    private fun startCamera() {
        with(getScannerView()) {
            startCamera()
            setAutoFocus(autoFocus)
            // Each debounced tap on the scanner view flips auto focus and applies the new value to
            // the running camera.
            debouncedClicks {
                autoFocus = !autoFocus
                setAutoFocus(autoFocus)
            }
        }
    }
}
