package im.vector.app.features.crypto.keysbackup.settings;

/**
 * Implemented by the activity component: fills a KeysBackupManageActivity's injected fields.
 */
public interface KeysBackupManageActivity_GeneratedInjector {
  void injectKeysBackupManageActivity(KeysBackupManageActivity keysBackupManageActivity);
}
