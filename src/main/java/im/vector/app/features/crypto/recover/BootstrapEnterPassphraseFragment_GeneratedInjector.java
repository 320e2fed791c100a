package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapEnterPassphraseFragment's injected fields.
 */
public interface BootstrapEnterPassphraseFragment_GeneratedInjector {
  void injectBootstrapEnterPassphraseFragment(BootstrapEnterPassphraseFragment bootstrapEnterPassphraseFragment);
}
