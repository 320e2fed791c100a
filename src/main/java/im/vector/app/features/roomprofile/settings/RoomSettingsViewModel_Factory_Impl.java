/*
 * Adapts RoomSettingsViewModel_Factory to the RoomSettingsViewModel.Factory interface by
 * forwarding create(initialState) to the delegate's get().
 */
package im.vector.app.features.roomprofile.settings;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomSettingsViewModel_Factory_Impl implements RoomSettingsViewModel.Factory {
  private final RoomSettingsViewModel_Factory delegateFactory;

  public RoomSettingsViewModel_Factory_Impl(RoomSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomSettingsViewModel create(RoomSettingsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<RoomSettingsViewModel.Factory> create(
      RoomSettingsViewModel_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every request to the returned provider yields
    // that same adapter object.
    return InstanceFactory.create(new RoomSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
