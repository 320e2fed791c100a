package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapSaveRecoveryKeyFragment's injected fields.
 */
public interface BootstrapSaveRecoveryKeyFragment_GeneratedInjector {
  void injectBootstrapSaveRecoveryKeyFragment(BootstrapSaveRecoveryKeyFragment bootstrapSaveRecoveryKeyFragment);
}
