package im.vector.app.features.crypto.verification.qrconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The verification sheet's step that asks whether the other side scanned this device's QR code. Nothing in the tree shows it yet.
 */
class VerificationQrScannedByOtherFragment : Hilt_VerificationQrScannedByOtherFragment<ViewBinding>() {

    lateinit var controller: VerificationQrScannedByOtherController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
