package im.vector.app.core.services;

/**
 * Implemented by its Hilt component: fills a VectorSyncAndroidService's injected fields.
 */
public interface VectorSyncAndroidService_GeneratedInjector {
  void injectVectorSyncAndroidService(VectorSyncAndroidService vectorSyncAndroidService);
}
