package im.vector.app.features.crypto.keysbackup.setup;

/**
 * Implemented by the fragment component: fills a KeysBackupSetupStep2Fragment's injected fields.
 */
public interface KeysBackupSetupStep2Fragment_GeneratedInjector {
  void injectKeysBackupSetupStep2Fragment(KeysBackupSetupStep2Fragment keysBackupSetupStep2Fragment);
}
