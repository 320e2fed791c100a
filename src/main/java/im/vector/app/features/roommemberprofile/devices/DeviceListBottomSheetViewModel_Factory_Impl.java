/*
 * Adapts DeviceListBottomSheetViewModel_Factory to the DeviceListBottomSheetViewModel.Factory
 * interface, so callers supply only the initial state. The interface create forwards to the
 * delegate's get. The static create wraps one adapter so it can be handed out as a Provider.
 */
package im.vector.app.features.roommemberprofile.devices;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class DeviceListBottomSheetViewModel_Factory_Impl implements DeviceListBottomSheetViewModel.Factory {
  private final DeviceListBottomSheetViewModel_Factory delegateFactory;

  public DeviceListBottomSheetViewModel_Factory_Impl(DeviceListBottomSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeviceListBottomSheetViewModel create(DeviceListViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<DeviceListBottomSheetViewModel.Factory> create(
      DeviceListBottomSheetViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so one adapter serves every request
    // for the Factory.
    return InstanceFactory.create(new DeviceListBottomSheetViewModel_Factory_Impl(delegateFactory));
  }
}
