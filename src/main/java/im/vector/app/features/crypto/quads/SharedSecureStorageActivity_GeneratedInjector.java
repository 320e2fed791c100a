package im.vector.app.features.crypto.quads;

/**
 * Implemented by the activity component: fills a SharedSecureStorageActivity's injected fields.
 */
public interface SharedSecureStorageActivity_GeneratedInjector {
  void injectSharedSecureStorageActivity(SharedSecureStorageActivity sharedSecureStorageActivity);
}
