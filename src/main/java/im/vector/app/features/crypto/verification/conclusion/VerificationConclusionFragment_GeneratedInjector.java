package im.vector.app.features.crypto.verification.conclusion;

/**
 * Implemented by the fragment component: fills a VerificationConclusionFragment's injected fields.
 */
public interface VerificationConclusionFragment_GeneratedInjector {
  void injectVerificationConclusionFragment(VerificationConclusionFragment verificationConclusionFragment);
}
