package im.vector.app.features.qrcode;

/**
 * Implemented by its Hilt component: fills a QrCodeScannerActivity's injected fields.
 */
public interface QrCodeScannerActivity_GeneratedInjector {
  void injectQrCodeScannerActivity(QrCodeScannerActivity qrCodeScannerActivity);
}
