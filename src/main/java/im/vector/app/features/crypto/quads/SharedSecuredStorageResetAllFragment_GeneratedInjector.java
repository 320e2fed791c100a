package im.vector.app.features.crypto.quads;

/**
 * Implemented by the fragment component: fills a SharedSecuredStorageResetAllFragment's injected fields.
 */
public interface SharedSecuredStorageResetAllFragment_GeneratedInjector {
  void injectSharedSecuredStorageResetAllFragment(SharedSecuredStorageResetAllFragment sharedSecuredStorageResetAllFragment);
}
