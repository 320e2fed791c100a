/*
 * Builds KeysBackupRestoreFromPassphraseViewModel objects for dependency injection from a single
 * StringProvider. get reads the provider and passes its value to newInstance, which calls the view
 * model constructor; create wraps a provider in a new factory.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class KeysBackupRestoreFromPassphraseViewModel_Factory implements Factory<KeysBackupRestoreFromPassphraseViewModel> {
  private final Provider<StringProvider> stringProvider;

  public KeysBackupRestoreFromPassphraseViewModel_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public KeysBackupRestoreFromPassphraseViewModel get() {
    // Reads the provider on each call, so each get yields a separate view model built around
    // whatever StringProvider comes back.
    return newInstance(stringProvider.get());
  }

  public static KeysBackupRestoreFromPassphraseViewModel_Factory create(
      Provider<StringProvider> stringProvider) {
    return new KeysBackupRestoreFromPassphraseViewModel_Factory(stringProvider);
  }

  public static KeysBackupRestoreFromPassphraseViewModel newInstance(StringProvider stringProvider) {
    return new KeysBackupRestoreFromPassphraseViewModel(stringProvider);
  }
}
