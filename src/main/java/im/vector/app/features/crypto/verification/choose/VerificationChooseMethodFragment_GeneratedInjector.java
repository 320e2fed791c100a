package im.vector.app.features.crypto.verification.choose;

/**
 * Implemented by the fragment component: fills a VerificationChooseMethodFragment's injected fields.
 */
public interface VerificationChooseMethodFragment_GeneratedInjector {
  void injectVerificationChooseMethodFragment(VerificationChooseMethodFragment verificationChooseMethodFragment);
}
