package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapConfirmPassphraseFragment's injected fields.
 */
public interface BootstrapConfirmPassphraseFragment_GeneratedInjector {
  void injectBootstrapConfirmPassphraseFragment(BootstrapConfirmPassphraseFragment bootstrapConfirmPassphraseFragment);
}
