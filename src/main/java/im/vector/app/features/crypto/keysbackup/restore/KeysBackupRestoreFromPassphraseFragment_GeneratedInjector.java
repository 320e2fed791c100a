package im.vector.app.features.crypto.keysbackup.restore;

/**
 * Implemented by the fragment component: fills a KeysBackupRestoreFromPassphraseFragment's injected fields.
 */
public interface KeysBackupRestoreFromPassphraseFragment_GeneratedInjector {
  void injectKeysBackupRestoreFromPassphraseFragment(KeysBackupRestoreFromPassphraseFragment keysBackupRestoreFromPassphraseFragment);
}
