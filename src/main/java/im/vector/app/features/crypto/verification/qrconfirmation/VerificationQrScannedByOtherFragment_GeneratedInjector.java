package im.vector.app.features.crypto.verification.qrconfirmation;

/**
 * Implemented by the fragment component: fills a VerificationQrScannedByOtherFragment's injected fields.
 */
public interface VerificationQrScannedByOtherFragment_GeneratedInjector {
  void injectVerificationQrScannedByOtherFragment(VerificationQrScannedByOtherFragment verificationQrScannedByOtherFragment);
}
