/*
 * Builds the method-choice rows from that step's own state. While startRequest is Loading only a
 * waiting row is shown. Otherwise it shows this side's QR code when one exists, the scan button
 * when the other side can show a code, the emoji row, and the cancel row. Taps are forwarded to
 * the Listener through host, read at tap time.
 */
package im.vector.app.features.crypto.verification.choose

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationQrCodeItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationWaitingItem_

/**
 * The rows of the method choice: this side's QR code, scanning the other side's, compare emojis, or cancel.
 */
class VerificationChooseMethodController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<VerificationChooseMethodViewState>() {

    interface Listener {
        fun doVerifyBySas()
        fun openCamera()
        fun onClickOnCancel()
    }

    var listener: Listener? = null

    override fun buildModels(data: VerificationChooseMethodViewState?) {
        data ?: return
        val host = this
        // Loading replaces the whole list and returns early, so the emoji row cannot be tapped
        // again while a start is running. Example: tap emoji, startRequest becomes Loading, one
        // row; on Fail the full list returns with the failure subtitle.
        if (data.startRequest is Loading) {
            BottomSheetVerificationWaitingItem_()
                    .id("starting")
                    .title(stringProvider.getString(R.string.verification_sas_loading))
                    .addTo(this)
            return
        }
        // The notice and the code are shown only when the existing transaction gave a QR code
        // text.
        data.qrCodeText?.let { code ->
            BottomSheetVerificationActionItem_()
                    .id("qrNotice")
                    .title(stringProvider.getString(R.string.verification_qr_scan_this))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface))
                    .addTo(this)
            BottomSheetVerificationQrCodeItem_()
                    .id("qr")
                    .data(code)
                    .addTo(this)
        }
        // Shown only when the request says the other side can show a code.
        if (data.otherCanShowQrCode) {
            BottomSheetVerificationActionItem_()
                    .id("openCamera")
                    .title(stringProvider.getString(R.string.verification_qr_scan_theirs))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                    .listener { host.listener?.openCamera() }
                    .addTo(this)
        }
        BottomSheetVerificationActionItem_()
                .id("sas")
                .title(stringProvider.getString(R.string.verification_choose_sas))
                .subTitle((data.startRequest as? Fail)?.let { stringProvider.getString(R.string.verification_request_failed) })
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                .listener { host.listener?.doVerifyBySas() }
                .addTo(this)
        // The cancel row is always last and always present outside the loading state.
        BottomSheetVerificationActionItem_()
                .id("cancel")
                .title(stringProvider.getString(R.string.verification_choose_cancel))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                .listener { host.listener?.onClickOnCancel() }
                .addTo(this)
    }
}
