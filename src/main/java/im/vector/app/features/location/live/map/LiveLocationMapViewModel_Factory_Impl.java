/*
 * Adapts LiveLocationMapViewModel_Factory to LiveLocationMapViewModel.Factory, so callers supply
 * just the initial state and the delegate does the construction.
 */
package im.vector.app.features.location.live.map;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LiveLocationMapViewModel_Factory_Impl implements LiveLocationMapViewModel.Factory {
  private final LiveLocationMapViewModel_Factory delegateFactory;

  public LiveLocationMapViewModel_Factory_Impl(LiveLocationMapViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveLocationMapViewModel create(LiveLocationMapViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<LiveLocationMapViewModel.Factory> create(LiveLocationMapViewModel_Factory delegateFactory) {
    // Wraps one adapter instance in an InstanceFactory, so the Provider returns that same adapter
    // every time.
    return InstanceFactory.create(new LiveLocationMapViewModel_Factory_Impl(delegateFactory));
  }
}
