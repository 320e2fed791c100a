package im.vector.app.features.crypto.verification.qrconfirmation

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationWaitingItem_

/**
 * The rows of the verification step that waits for the other side to confirm that this device scanned its QR code.
 */
class VerificationQRWaitingController(
        private val stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") colorProvider: ColorProvider
) : TypedEpoxyController<VerificationBottomSheetViewState>() {

    override fun buildModels(data: VerificationBottomSheetViewState?) {
        data ?: return
        BottomSheetVerificationWaitingItem_()
                .id("waiting")
                .title(stringProvider.getString(R.string.verification_qr_waiting))
                .addTo(this)
    }
}
