package im.vector.app.features.crypto.verification.cancel;

/**
 * Implemented by the fragment component: fills a VerificationCancelFragment's injected fields.
 */
public interface VerificationCancelFragment_GeneratedInjector {
  void injectVerificationCancelFragment(VerificationCancelFragment verificationCancelFragment);
}
