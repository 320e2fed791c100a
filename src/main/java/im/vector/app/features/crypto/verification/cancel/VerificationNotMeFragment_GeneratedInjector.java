package im.vector.app.features.crypto.verification.cancel;

/**
 * Implemented by the fragment component: fills a VerificationNotMeFragment's injected fields.
 */
public interface VerificationNotMeFragment_GeneratedInjector {
  void injectVerificationNotMeFragment(VerificationNotMeFragment verificationNotMeFragment);
}
