/*
 * Fills the dimensionConverter and epoxyController fields of a DeviceListFragment that already
 * exists. injectMembers takes one value from each Provider and writes it through the static inject
 * methods. The dimension converter is set first, then the epoxy controller.
 */
package im.vector.app.features.roommemberprofile.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.utils.DimensionConverter;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<DeviceListEpoxyController> epoxyControllerProvider;

  public DeviceListFragment_MembersInjector(Provider<DimensionConverter> dimensionConverterProvider,
                                            Provider<DeviceListEpoxyController> epoxyControllerProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    injectDimensionConverter(instance, dimensionConverterProvider.get());
    // Each injectMembers call takes a fresh value from the Provider. Injecting the same fragment
    // twice can therefore replace its controller reference.
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceListEpoxyController> epoxyControllerProvider) {
    return new DeviceListFragment_MembersInjector(dimensionConverterProvider, epoxyControllerProvider);
  }

  /**
   * Assigns the field directly, so the field on DeviceListFragment must not be private for this to
   * compile.
   */
  public static void injectDimensionConverter(DeviceListFragment instance,
                                              DimensionConverter dimensionConverter) {
    instance.dimensionConverter = dimensionConverter;
  }

  /**
   * Can be called on its own to set just the controller, for example with a test double, without
   * touching dimensionConverter.
   */
  public static void injectEpoxyController(DeviceListFragment instance,
                                           DeviceListEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
