/*
 * Adapts RoomUploadsViewModel_Factory to the RoomUploadsViewModel.Factory interface by forwarding
 * create to the delegate's get with the same initial state.
 */
package im.vector.app.features.roomprofile.uploads;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomUploadsViewModel_Factory_Impl implements RoomUploadsViewModel.Factory {
  private final RoomUploadsViewModel_Factory delegateFactory;

  public RoomUploadsViewModel_Factory_Impl(RoomUploadsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomUploadsViewModel create(RoomUploadsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<RoomUploadsViewModel.Factory> create(
      RoomUploadsViewModel_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every get() on the returned provider hands back
    // that same adapter.
    return InstanceFactory.create(new RoomUploadsViewModel_Factory_Impl(delegateFactory));
  }
}
