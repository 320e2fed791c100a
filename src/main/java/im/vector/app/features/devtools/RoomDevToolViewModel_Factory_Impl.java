/*
 * Adapts RoomDevToolViewModel_Factory to the RoomDevToolViewModel.Factory interface, so code
 * holding that interface calls create(initialState) and the delegate's get builds the view model.
 */
package im.vector.app.features.devtools;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomDevToolViewModel_Factory_Impl implements RoomDevToolViewModel.Factory {
  private final RoomDevToolViewModel_Factory delegateFactory;

  public RoomDevToolViewModel_Factory_Impl(RoomDevToolViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomDevToolViewModel create(RoomDevToolViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands back that same adapter
   * every time.
   */
  public static Provider<RoomDevToolViewModel.Factory> create(RoomDevToolViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoomDevToolViewModel_Factory_Impl(delegateFactory));
  }
}
