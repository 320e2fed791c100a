package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapBottomSheet's injected fields.
 */
public interface BootstrapBottomSheet_GeneratedInjector {
  void injectBootstrapBottomSheet(BootstrapBottomSheet bootstrapBottomSheet);
}
