/*
 * Exposes MigrateRoomViewModel_Factory through the MigrateRoomViewModel.Factory interface,
 * forwarding each initial state to the delegate.
 */
package im.vector.app.features.home.room.detail.upgrade;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class MigrateRoomViewModel_Factory_Impl implements MigrateRoomViewModel.Factory {
  private final MigrateRoomViewModel_Factory delegateFactory;

  public MigrateRoomViewModel_Factory_Impl(MigrateRoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MigrateRoomViewModel create(MigrateRoomViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<MigrateRoomViewModel.Factory> create(
      MigrateRoomViewModel_Factory delegateFactory) {
    // Wraps this adapter in a provider that returns the same adapter instance on every get.
    return InstanceFactory.create(new MigrateRoomViewModel_Factory_Impl(delegateFactory));
  }
}
