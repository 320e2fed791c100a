package im.vector.app.core.pushers;

/**
 * Implemented by its Hilt component: fills a VectorUnifiedPushMessagingReceiver's injected fields.
 */
public interface VectorUnifiedPushMessagingReceiver_GeneratedInjector {
  void injectVectorUnifiedPushMessagingReceiver(VectorUnifiedPushMessagingReceiver vectorUnifiedPushMessagingReceiver);
}
