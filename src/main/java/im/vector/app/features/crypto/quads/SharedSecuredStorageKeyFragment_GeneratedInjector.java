package im.vector.app.features.crypto.quads;

/**
 * Implemented by the fragment component: fills a SharedSecuredStorageKeyFragment's injected fields.
 */
public interface SharedSecuredStorageKeyFragment_GeneratedInjector {
  void injectSharedSecuredStorageKeyFragment(SharedSecuredStorageKeyFragment sharedSecuredStorageKeyFragment);
}
