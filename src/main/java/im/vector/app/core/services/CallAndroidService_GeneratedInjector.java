package im.vector.app.core.services;

/**
 * Implemented by its Hilt component: fills a CallAndroidService's injected fields.
 */
public interface CallAndroidService_GeneratedInjector {
  void injectCallAndroidService(CallAndroidService callAndroidService);
}
