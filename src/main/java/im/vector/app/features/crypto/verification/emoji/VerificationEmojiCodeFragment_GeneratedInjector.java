package im.vector.app.features.crypto.verification.emoji;

/**
 * Implemented by the fragment component: fills a VerificationEmojiCodeFragment's injected fields.
 */
public interface VerificationEmojiCodeFragment_GeneratedInjector {
  void injectVerificationEmojiCodeFragment(VerificationEmojiCodeFragment verificationEmojiCodeFragment);
}
