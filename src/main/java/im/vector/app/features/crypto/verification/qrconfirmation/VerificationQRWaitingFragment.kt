package im.vector.app.features.crypto.verification.qrconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The verification sheet's step that waits for the other side to scan this device's QR code. Nothing in the tree shows it yet.
 */
class VerificationQRWaitingFragment : Hilt_VerificationQRWaitingFragment<ViewBinding>() {

    lateinit var controller: VerificationQRWaitingController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
