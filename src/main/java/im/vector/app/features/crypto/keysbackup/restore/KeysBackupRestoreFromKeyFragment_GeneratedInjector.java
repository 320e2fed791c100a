package im.vector.app.features.crypto.keysbackup.restore;

/**
 * Implemented by the fragment component: fills a KeysBackupRestoreFromKeyFragment's injected fields.
 */
public interface KeysBackupRestoreFromKeyFragment_GeneratedInjector {
  void injectKeysBackupRestoreFromKeyFragment(KeysBackupRestoreFromKeyFragment keysBackupRestoreFromKeyFragment);
}
