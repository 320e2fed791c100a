package im.vector.app.features.crypto.quads;

/**
 * Implemented by the fragment component: fills a SharedSecuredStoragePassphraseFragment's injected fields.
 */
public interface SharedSecuredStoragePassphraseFragment_GeneratedInjector {
  void injectSharedSecuredStoragePassphraseFragment(SharedSecuredStoragePassphraseFragment sharedSecuredStoragePassphraseFragment);
}
