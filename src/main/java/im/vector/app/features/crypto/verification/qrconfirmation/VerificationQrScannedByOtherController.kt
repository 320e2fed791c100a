/*
 * Builds three rows from the verification state: a question, then a yes row and a no row whose
 * clicks go to the listener. The listener is read only when a row is clicked, so it may be set or
 * cleared after the rows are built. With no listener set, a click does nothing.
 */
package im.vector.app.features.crypto.verification.qrconfirmation

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_

/**
 * The rows of the verification step that asks whether the other side scanned this device's QR code: yes or no.
 */
class VerificationQrScannedByOtherController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<VerificationBottomSheetViewState>() {

    /**
     * Implemented by the screen that shows these rows, with one call for each answer.
     */
    interface Listener {
        fun onUserConfirmsQrCodeScanned()
        fun onUserDeniesQrCodeScanned()
    }

    var listener: Listener? = null

    override fun buildModels(data: VerificationBottomSheetViewState?) {
        // Without state, no rows are built and the list stays empty.
        data ?: return
        // The click lambdas read the listener through host when clicked, so they use whatever
        // listener is set at that moment.
        val host = this
        // The question row gets no click listener, only its title and the surface text color.
        BottomSheetVerificationActionItem_()
                .id("question")
                .title(stringProvider.getString(R.string.verification_qr_scanned_by_other))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface))
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("yes")
                .title(stringProvider.getString(R.string.verification_qr_scanned_yes))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                .listener { host.listener?.onUserConfirmsQrCodeScanned() }
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("no")
                .title(stringProvider.getString(R.string.verification_qr_scanned_no))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                .listener { host.listener?.onUserDeniesQrCodeScanned() }
                .addTo(this)
    }
}
