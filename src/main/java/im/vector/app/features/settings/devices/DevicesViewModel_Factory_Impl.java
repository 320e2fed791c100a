/*
 * Adapts DevicesViewModel_Factory to the DevicesViewModel.Factory interface. create forwards the
 * initial state to the delegate's get, and the static create wraps a single adapter in an
 * InstanceFactory so it can be injected as a Provider.
 */
package im.vector.app.features.settings.devices;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class DevicesViewModel_Factory_Impl implements DevicesViewModel.Factory {
  private final DevicesViewModel_Factory delegateFactory;

  public DevicesViewModel_Factory_Impl(DevicesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DevicesViewModel create(DevicesViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<DevicesViewModel.Factory> create(DevicesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DevicesViewModel_Factory_Impl(delegateFactory));
  }
}
