package im.vector.app.features.crypto.keysbackup.settings;

/**
 * Implemented by the fragment component: fills a KeysBackupSettingsFragment's injected fields.
 */
public interface KeysBackupSettingsFragment_GeneratedInjector {
  void injectKeysBackupSettingsFragment(KeysBackupSettingsFragment keysBackupSettingsFragment);
}
