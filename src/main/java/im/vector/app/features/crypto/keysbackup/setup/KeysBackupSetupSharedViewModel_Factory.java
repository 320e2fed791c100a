/*
 * Builds KeysBackupSetupSharedViewModel instances from a Clock provider. get asks the provider for
 * a clock on every call and hands it to newInstance, which calls the constructor.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.time.Clock;

public final class KeysBackupSetupSharedViewModel_Factory implements Factory<KeysBackupSetupSharedViewModel> {
  private final Provider<Clock> clockProvider;

  public KeysBackupSetupSharedViewModel_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public KeysBackupSetupSharedViewModel get() {
    return newInstance(clockProvider.get());
  }

  public static KeysBackupSetupSharedViewModel_Factory create(Provider<Clock> clockProvider) {
    return new KeysBackupSetupSharedViewModel_Factory(clockProvider);
  }

  /**
   * Usable directly when a Clock is already at hand, with no provider involved.
   */
  public static KeysBackupSetupSharedViewModel newInstance(Clock clock) {
    return new KeysBackupSetupSharedViewModel(clock);
  }
}
