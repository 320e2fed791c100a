/*
 * Shows the QR scanner used to verify the current login, and wires its bottom bar to the host
 * activity. getBinding builds the view binding by hand. onViewCreated attaches a layout listener
 * to the bottom bar and binds the bar's title and actions. onDestroyView detaches that listener
 * again. Whenever the bottom bar's top or bottom edge moves, the listener restarts the scan job
 * with the scanner view's current size.
 */
package com.fenlavel.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import base.QrScannerBaseFragment
import com.fenlavel.chat.databinding.BottomLayoutBinding
import com.fenlavel.chat.databinding.FragmentSelfVerificationQrCodeScannerBinding
import com.fenlavel.chat.R
import com.fenlavel.ui.BottomLayoutHelper
import im.vector.app.features.qrcode.QrCodeScannerActivity

class SelfVerificationQrCodeScannerFragment : QrScannerBaseFragment<FragmentSelfVerificationQrCodeScannerBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelfVerificationQrCodeScannerBinding {
        val view = inflater.inflate(R.layout.fragment_self_verification_qr_code_scanner, container, false)
        // Tracks which child view is missing so the error can name it
        var missingId = R.id.scanQrBottomLayout
        val bottomLayoutView = ViewBindings.findChildViewById<View>(view, R.id.scanQrBottomLayout)
        if (bottomLayoutView != null) {
            val bottomLayout = BottomLayoutBinding.bind(bottomLayoutView)
            val scannerView = ViewBindings.findChildViewById<QrScannerView>(view, R.id.scannerView)
            if (scannerView != null) {
                return FragmentSelfVerificationQrCodeScannerBinding(view as FrameLayout, bottomLayout, scannerView)
            }
            // This is reached only when the bottom layout exists but the scanner view does not, so
            // the error then names the scanner view.
            missingId = R.id.scannerView
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScannerView(): QrScannerView = views.scannerView

    /**
     * Only vertical changes count, so a purely horizontal relayout leaves the scan running.
     * Deactivate runs before activate so that the job restarts with the scanner view's new width
     * and height.
     */
    private val bottomLayoutListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        if (top != oldTop || bottom != oldBottom) {
            scanJob?.deactivate()
            scanJob?.activate(scannerView.width, scannerView.height)
        }
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView so that the listener, which touches scanJob and
        // scannerView, is not left on the bottom layout once the view is torn down.
        views.scanQrBottomLayout.root.removeOnLayoutChangeListener(bottomLayoutListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.scanQrBottomLayout.root.addOnLayoutChangeListener(bottomLayoutListener)
        // The last argument is true unless the host is a QrCodeScannerActivity whose
        // quadSContainsSecrets is exactly false. A null value or a different host activity both
        // give true. Both callbacks do nothing when the host is not a QrCodeScannerActivity.
        BottomLayoutHelper.bind(
            views.scanQrBottomLayout,
            R.string.beeper_verify_login_with_qr_title,
            { (requireActivity() as? QrCodeScannerActivity)?.finishAndRequestSecurityKey() },
            { (requireActivity() as? QrCodeScannerActivity)?.finishAndTroubleshoot() },
            (requireActivity() as? QrCodeScannerActivity)?.quadSContainsSecrets != false,
        )
    }
}
