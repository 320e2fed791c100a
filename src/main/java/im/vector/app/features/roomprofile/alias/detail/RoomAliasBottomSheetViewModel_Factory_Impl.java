package im.vector.app.features.roomprofile.alias.detail;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * Bridges RoomAliasBottomSheetViewModel.Factory to the delegate. The state given to create is
 * passed on unchanged.
 */
public final class RoomAliasBottomSheetViewModel_Factory_Impl implements RoomAliasBottomSheetViewModel.Factory {
  private final RoomAliasBottomSheetViewModel_Factory delegateFactory;

  public RoomAliasBottomSheetViewModel_Factory_Impl(RoomAliasBottomSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomAliasBottomSheetViewModel create(RoomAliasBottomSheetState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<RoomAliasBottomSheetViewModel.Factory> create(
      RoomAliasBottomSheetViewModel_Factory delegateFactory) {
    // A single Impl wraps the delegate and is passed to InstanceFactory.create, so every caller of this provider
    // shares it.
    return InstanceFactory.create(new RoomAliasBottomSheetViewModel_Factory_Impl(delegateFactory));
  }
}
