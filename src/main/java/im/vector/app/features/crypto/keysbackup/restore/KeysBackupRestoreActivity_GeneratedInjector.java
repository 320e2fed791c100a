package im.vector.app.features.crypto.keysbackup.restore;

/**
 * Implemented by the activity component: fills a KeysBackupRestoreActivity's injected fields.
 */
public interface KeysBackupRestoreActivity_GeneratedInjector {
  void injectKeysBackupRestoreActivity(KeysBackupRestoreActivity keysBackupRestoreActivity);
}
