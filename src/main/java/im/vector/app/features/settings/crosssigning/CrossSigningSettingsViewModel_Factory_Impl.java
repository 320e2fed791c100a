/*
 * Adapts CrossSigningSettingsViewModel_Factory to the view model's own Factory interface by
 * forwarding create(initialState) to the delegate's get.
 */
package im.vector.app.features.settings.crosssigning;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CrossSigningSettingsViewModel_Factory_Impl implements CrossSigningSettingsViewModel.Factory {
  private final CrossSigningSettingsViewModel_Factory delegateFactory;

  public CrossSigningSettingsViewModel_Factory_Impl(CrossSigningSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CrossSigningSettingsViewModel create(CrossSigningSettingsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so this provider hands out the same adapter instance
   * every time.
   */
  public static Provider<CrossSigningSettingsViewModel.Factory> create(
      CrossSigningSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CrossSigningSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
