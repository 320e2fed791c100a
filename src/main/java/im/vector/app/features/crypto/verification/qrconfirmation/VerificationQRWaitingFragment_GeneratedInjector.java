package im.vector.app.features.crypto.verification.qrconfirmation;

/**
 * Implemented by the fragment component: fills a VerificationQRWaitingFragment's injected fields.
 */
public interface VerificationQRWaitingFragment_GeneratedInjector {
  void injectVerificationQRWaitingFragment(VerificationQRWaitingFragment verificationQRWaitingFragment);
}
