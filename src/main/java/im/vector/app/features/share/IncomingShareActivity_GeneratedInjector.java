package im.vector.app.features.share;

/**
 * Implemented by its Hilt component: fills an IncomingShareActivity's injected fields.
 */
public interface IncomingShareActivity_GeneratedInjector {
  void injectIncomingShareActivity(IncomingShareActivity incomingShareActivity);
}
