package im.vector.app.features.crypto.keysbackup.setup;

/**
 * Implemented by the activity component: fills a KeysBackupSetupActivity's injected fields.
 */
public interface KeysBackupSetupActivity_GeneratedInjector {
  void injectKeysBackupSetupActivity(KeysBackupSetupActivity keysBackupSetupActivity);
}
