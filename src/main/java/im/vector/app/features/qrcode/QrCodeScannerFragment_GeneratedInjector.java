package im.vector.app.features.qrcode;

/**
 * Implemented by its Hilt component: fills a QrCodeScannerFragment's injected fields.
 */
public interface QrCodeScannerFragment_GeneratedInjector {
  void injectQrCodeScannerFragment(QrCodeScannerFragment qrCodeScannerFragment);
}
