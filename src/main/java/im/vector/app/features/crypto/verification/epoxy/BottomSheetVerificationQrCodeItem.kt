package im.vector.app.features.crypto.verification.epoxy

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A QR code of [data], for the other device to scan.
 */
@EpoxyModelClass
abstract class BottomSheetVerificationQrCodeItem : VectorEpoxyModel<BottomSheetVerificationQrCodeItem.Holder>(R.layout.item_verification_qr_code) {

    @EpoxyAttribute
    @JvmField
    var data: String = ""

    override fun bind(holder: Holder) {
        super.bind(holder)
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        holder.qrCode.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
        holder.qrCode.contentDescription = holder.view.context.getString(R.string.verification_qr_code_description)
    }

    class Holder : VectorEpoxyHolder() {
        val qrCode by bind<ImageView>(R.id.itemVerificationQrCodeImage)
    }

    companion object {
        private const val QR_CODE_SIZE = 512
    }
}
