package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapWaitingFragment's injected fields.
 */
public interface BootstrapWaitingFragment_GeneratedInjector {
  void injectBootstrapWaitingFragment(BootstrapWaitingFragment bootstrapWaitingFragment);
}
