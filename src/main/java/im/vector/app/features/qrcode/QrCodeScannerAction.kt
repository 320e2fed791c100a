package im.vector.app.features.qrcode

import im.vector.app.core.platform.VectorViewModelAction

sealed class QrCodeScannerAction : VectorViewModelAction {
    /** The scanner decoded [result]; [isQrCode] when it was a QR code. */
    data class CodeDecoded(val result: String, val isQrCode: Boolean) : QrCodeScannerAction()
    object ScanFailed : QrCodeScannerAction()
}
