/*
 * Adapts RoomListViewModel_Factory to the RoomListViewModel.Factory interface by forwarding each
 * create(initialState) to the delegate's get().
 */
package im.vector.app.features.home.room.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RoomListViewModel_Factory_Impl implements RoomListViewModel.Factory {
  private final RoomListViewModel_Factory delegateFactory;

  public RoomListViewModel_Factory_Impl(RoomListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomListViewModel create(RoomListViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps one adapter in a Dagger InstanceFactory, so the returned Provider hands out that same
   * adapter on every get().
   */
  public static Provider<RoomListViewModel.Factory> create(
      RoomListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoomListViewModel_Factory_Impl(delegateFactory));
  }
}
