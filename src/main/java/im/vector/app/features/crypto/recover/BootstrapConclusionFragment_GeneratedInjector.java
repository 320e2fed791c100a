package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapConclusionFragment's injected fields.
 */
public interface BootstrapConclusionFragment_GeneratedInjector {
  void injectBootstrapConclusionFragment(BootstrapConclusionFragment bootstrapConclusionFragment);
}
