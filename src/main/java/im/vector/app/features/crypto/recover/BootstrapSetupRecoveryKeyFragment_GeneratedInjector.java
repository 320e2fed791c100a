package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapSetupRecoveryKeyFragment's injected fields.
 */
public interface BootstrapSetupRecoveryKeyFragment_GeneratedInjector {
  void injectBootstrapSetupRecoveryKeyFragment(BootstrapSetupRecoveryKeyFragment bootstrapSetupRecoveryKeyFragment);
}
