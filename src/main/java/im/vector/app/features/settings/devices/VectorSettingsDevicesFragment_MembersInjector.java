/*
 * Sets VectorSettingsDevicesFragment's devicesController field from a Provider. injectMembers
 * resolves the provider once per call and passes the value to the static injectDevicesController.
 * That method assigns the field directly, so the field must be visible to this package. Neither
 * the instance nor the value is checked for null.
 */
package im.vector.app.features.settings.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VectorSettingsDevicesFragment_MembersInjector implements MembersInjector<VectorSettingsDevicesFragment> {
  private final Provider<DevicesController> devicesControllerProvider;

  public VectorSettingsDevicesFragment_MembersInjector(
      Provider<DevicesController> devicesControllerProvider) {
    this.devicesControllerProvider = devicesControllerProvider;
  }

  public static MembersInjector<VectorSettingsDevicesFragment> create(
      Provider<DevicesController> devicesControllerProvider) {
    return new VectorSettingsDevicesFragment_MembersInjector(devicesControllerProvider);
  }

  public void injectMembers(VectorSettingsDevicesFragment instance) {
    injectDevicesController(instance, devicesControllerProvider.get());
  }

  public static void injectDevicesController(VectorSettingsDevicesFragment instance,
      DevicesController devicesController) {
    instance.devicesController = devicesController;
  }
}
