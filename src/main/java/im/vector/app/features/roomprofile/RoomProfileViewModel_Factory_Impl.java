/*
 * Adapts RoomProfileViewModel_Factory to the RoomProfileViewModel.Factory interface by forwarding
 * each create call, with its initial state, to the delegate's get.
 */
package im.vector.app.features.roomprofile;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomProfileViewModel_Factory_Impl implements RoomProfileViewModel.Factory {
  private final RoomProfileViewModel_Factory delegateFactory;

  public RoomProfileViewModel_Factory_Impl(RoomProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomProfileViewModel create(RoomProfileViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps a single adapter in a provider that returns that same adapter instance on every get.
   */
  public static Provider<RoomProfileViewModel.Factory> create(
      RoomProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoomProfileViewModel_Factory_Impl(delegateFactory));
  }
}
