package im.vector.app.features.crypto.recover;

/**
 * Implemented by the fragment component: fills a BootstrapMigrateBackupFragment's injected fields.
 */
public interface BootstrapMigrateBackupFragment_GeneratedInjector {
  void injectBootstrapMigrateBackupFragment(BootstrapMigrateBackupFragment bootstrapMigrateBackupFragment);
}
