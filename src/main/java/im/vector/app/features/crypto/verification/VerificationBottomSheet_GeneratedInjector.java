package im.vector.app.features.crypto.verification;

/**
 * Implemented by the fragment component: fills a VerificationBottomSheet's injected fields.
 */
public interface VerificationBottomSheet_GeneratedInjector {
  void injectVerificationBottomSheet(VerificationBottomSheet verificationBottomSheet);
}
