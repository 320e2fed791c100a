/*
 * On bind, hands the data string to a QR image view and gives the view a spoken description from a
 * string resource.
 */
package im.vector.app.features.crypto.verification.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.ui.views.QrCodeImageView

/**
 * A QR code of [data], for the other device to scan.
 */
@EpoxyModelClass
abstract class BottomSheetVerificationQrCodeItem : VectorEpoxyModel<BottomSheetVerificationQrCodeItem.Holder>(R.layout.item_verification_qr_code) {

    /**
     * JvmField, so the Java-side setter writes the field directly; the empty default is passed
     * as-is when nothing is set.
     */
    @EpoxyAttribute
    @JvmField
    var data: String = ""

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.qrCode.setData(data)
        // The image has no text of its own, so screen readers need this description.
        holder.qrCode.contentDescription = holder.view.context.getString(R.string.verification_qr_code_description)
    }

    class Holder : VectorEpoxyHolder() {
        val qrCode by bind<QrCodeImageView>(R.id.itemVerificationQrCodeImage)
    }
}
