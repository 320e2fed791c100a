/*
 * Builds KeysBackupRestoreFromKeyViewModel objects for dependency injection from a single
 * StringProvider. get reads the provider and passes its value to newInstance, which calls the view
 * model constructor; create wraps a provider in a new factory.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class KeysBackupRestoreFromKeyViewModel_Factory implements Factory<KeysBackupRestoreFromKeyViewModel> {
  private final Provider<StringProvider> stringProvider;

  public KeysBackupRestoreFromKeyViewModel_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public KeysBackupRestoreFromKeyViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(stringProvider.get());
  }

  public static KeysBackupRestoreFromKeyViewModel_Factory create(
      Provider<StringProvider> stringProvider) {
    return new KeysBackupRestoreFromKeyViewModel_Factory(stringProvider);
  }

  public static KeysBackupRestoreFromKeyViewModel newInstance(StringProvider stringProvider) {
    return new KeysBackupRestoreFromKeyViewModel(stringProvider);
  }
}
