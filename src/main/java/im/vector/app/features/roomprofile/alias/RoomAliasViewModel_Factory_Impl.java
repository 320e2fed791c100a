package im.vector.app.features.roomprofile.alias;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * Adapts the delegate to the RoomAliasViewModel.Factory interface. It only forwards the initial
 * state.
 */
public final class RoomAliasViewModel_Factory_Impl implements RoomAliasViewModel.Factory {
  private final RoomAliasViewModel_Factory delegateFactory;

  public RoomAliasViewModel_Factory_Impl(RoomAliasViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomAliasViewModel create(RoomAliasViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<RoomAliasViewModel.Factory> create(RoomAliasViewModel_Factory delegateFactory) {
    // One Impl instance is created here and handed to InstanceFactory.create for all callers of this provider.
    return InstanceFactory.create(new RoomAliasViewModel_Factory_Impl(delegateFactory));
  }
}
