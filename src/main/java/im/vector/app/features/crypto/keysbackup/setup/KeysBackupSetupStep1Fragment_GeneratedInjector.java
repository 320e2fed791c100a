package im.vector.app.features.crypto.keysbackup.setup;

/**
 * Implemented by the fragment component: fills a KeysBackupSetupStep1Fragment's injected fields.
 */
public interface KeysBackupSetupStep1Fragment_GeneratedInjector {
  void injectKeysBackupSetupStep1Fragment(KeysBackupSetupStep1Fragment keysBackupSetupStep1Fragment);
}
