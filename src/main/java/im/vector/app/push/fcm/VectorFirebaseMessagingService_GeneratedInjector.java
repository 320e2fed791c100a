package im.vector.app.push.fcm;

/**
 * Implemented by its Hilt component: fills a VectorFirebaseMessagingService's injected fields.
 */
public interface VectorFirebaseMessagingService_GeneratedInjector {
  void injectVectorFirebaseMessagingService(VectorFirebaseMessagingService vectorFirebaseMessagingService);
}
