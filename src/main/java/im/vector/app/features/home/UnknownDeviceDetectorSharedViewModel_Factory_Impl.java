/*
 * Adapts UnknownDeviceDetectorSharedViewModel_Factory to
 * UnknownDeviceDetectorSharedViewModel.Factory by forwarding each create call, together with its
 * unknown-devices state, to the delegate's get.
 */
package im.vector.app.features.home;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class UnknownDeviceDetectorSharedViewModel_Factory_Impl implements UnknownDeviceDetectorSharedViewModel.Factory {
  private final UnknownDeviceDetectorSharedViewModel_Factory delegateFactory;

  public UnknownDeviceDetectorSharedViewModel_Factory_Impl(
      UnknownDeviceDetectorSharedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnknownDeviceDetectorSharedViewModel create(UnknownDevicesState unknownDevicesState) {
    return delegateFactory.get(unknownDevicesState);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned Provider gives back that same adapter
   * on every get instead of building a new one.
   */
  public static Provider<UnknownDeviceDetectorSharedViewModel.Factory> create(
      UnknownDeviceDetectorSharedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UnknownDeviceDetectorSharedViewModel_Factory_Impl(delegateFactory));
  }
}
