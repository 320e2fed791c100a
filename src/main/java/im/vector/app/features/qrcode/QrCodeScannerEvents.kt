/*
 * What the scanner view model tells its screen after each scan.
 */
package im.vector.app.features.qrcode

sealed class QrCodeScannerEvents {
    data class CodeParsed(val result: String, val isQrCode: Boolean) : QrCodeScannerEvents()
    object ParseFailed : QrCodeScannerEvents()
}
