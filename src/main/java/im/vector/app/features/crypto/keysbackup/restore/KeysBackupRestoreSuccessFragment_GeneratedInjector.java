package im.vector.app.features.crypto.keysbackup.restore;

/**
 * Implemented by the fragment component: fills a KeysBackupRestoreSuccessFragment's injected fields.
 */
public interface KeysBackupRestoreSuccessFragment_GeneratedInjector {
  void injectKeysBackupRestoreSuccessFragment(KeysBackupRestoreSuccessFragment keysBackupRestoreSuccessFragment);
}
