/*
 * Adapts RoomPreviewViewModel_Factory to the RoomPreviewViewModel.Factory interface by forwarding
 * each create(state) call to the delegate's get(state).
 */
package im.vector.app.features.roomdirectory.roompreview;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomPreviewViewModel_Factory_Impl implements RoomPreviewViewModel.Factory {
  private final RoomPreviewViewModel_Factory delegateFactory;

  public RoomPreviewViewModel_Factory_Impl(RoomPreviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomPreviewViewModel create(RoomPreviewViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<RoomPreviewViewModel.Factory> create(
      RoomPreviewViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every get() on the returned Provider yields that
    // same instance.
    return InstanceFactory.create(new RoomPreviewViewModel_Factory_Impl(delegateFactory));
  }
}
