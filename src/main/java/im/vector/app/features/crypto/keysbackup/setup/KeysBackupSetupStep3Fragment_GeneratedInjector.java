package im.vector.app.features.crypto.keysbackup.setup;

/**
 * Implemented by the fragment component: fills a KeysBackupSetupStep3Fragment's injected fields.
 */
public interface KeysBackupSetupStep3Fragment_GeneratedInjector {
  void injectKeysBackupSetupStep3Fragment(KeysBackupSetupStep3Fragment keysBackupSetupStep3Fragment);
}
