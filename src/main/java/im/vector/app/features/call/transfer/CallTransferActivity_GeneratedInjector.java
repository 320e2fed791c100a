package im.vector.app.features.call.transfer;

/**
 * Implemented by its Hilt component: fills a CallTransferActivity's injected fields.
 */
public interface CallTransferActivity_GeneratedInjector {
  void injectCallTransferActivity(CallTransferActivity callTransferActivity);
}
