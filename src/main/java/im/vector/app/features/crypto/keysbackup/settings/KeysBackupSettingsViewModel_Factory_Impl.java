/*
 * Adapts a KeysBackupSettingsViewModel_Factory to the KeysBackupSettingsViewModel.Factory
 * interface, so code holding only the interface can build the view model from an initial state.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class KeysBackupSettingsViewModel_Factory_Impl implements KeysBackupSettingsViewModel.Factory {
  private final KeysBackupSettingsViewModel_Factory delegateFactory;

  public KeysBackupSettingsViewModel_Factory_Impl(KeysBackupSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KeysBackupSettingsViewModel create(KeysBackupSettingViewState initialState) {
    // The initial state is passed through unchanged; the delegate supplies every other dependency.
    return delegateFactory.get(initialState);
  }

  public static Provider<KeysBackupSettingsViewModel.Factory> create(
      KeysBackupSettingsViewModel_Factory delegateFactory) {
    // The Provider wraps this one adapter and returns that same instance each time.
    return InstanceFactory.create(new KeysBackupSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
