package im.vector.app.features.share;

/**
 * Implemented by its Hilt component: fills an IncomingShareFragment's injected fields.
 */
public interface IncomingShareFragment_GeneratedInjector {
  void injectIncomingShareFragment(IncomingShareFragment incomingShareFragment);
}
