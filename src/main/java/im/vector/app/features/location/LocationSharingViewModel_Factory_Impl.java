/*
 * Adapts the delegate factory to LocationSharingViewModel.Factory, so callers pass only the
 * initial state. create() wraps one adapter in an InstanceFactory, which returns that same adapter
 * on every get().
 */
package im.vector.app.features.location;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LocationSharingViewModel_Factory_Impl implements LocationSharingViewModel.Factory {
  private final LocationSharingViewModel_Factory delegateFactory;

  public LocationSharingViewModel_Factory_Impl(LocationSharingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationSharingViewModel create(LocationSharingViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<LocationSharingViewModel.Factory> create(
      LocationSharingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LocationSharingViewModel_Factory_Impl(delegateFactory));
  }
}
