package im.vector.app.features.crypto.verification.request;

/**
 * Implemented by the fragment component: fills a VerificationRequestFragment's injected fields.
 */
public interface VerificationRequestFragment_GeneratedInjector {
  void injectVerificationRequestFragment(VerificationRequestFragment verificationRequestFragment);
}
