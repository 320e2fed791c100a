package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapReAuthFragment's injected fields.
 */
public interface BootstrapReAuthFragment_GeneratedInjector {
  void injectBootstrapReAuthFragment(BootstrapReAuthFragment bootstrapReAuthFragment);
}
