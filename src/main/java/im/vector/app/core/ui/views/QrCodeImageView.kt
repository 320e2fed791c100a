/*
 * Encodes the text into a QR bit matrix and turns each module into one black or white ARGB pixel
 * of a bitmap. The result is kept as the view's image.
 */
package im.vector.app.core.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows [setData]'s text as a QR code.
 */
class QrCodeImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var data: String? = null

    fun setData(data: String) {
        // The same text is not encoded again.
        if (data == this.data) return
        this.data = data
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
        // The pixels are laid out row by row. For width 512, index 1030 gives x = 1030 % 512 = 6
        // and y = 1030 / 512 = 2.
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
    }

    private companion object {
        const val QR_CODE_SIZE = 512
    }
}
