/*
 * Sets the dimensionConverter and epoxyController fields on a DeviceTrustInfoActionFragment after
 * it has been constructed. injectMembers pulls one value from each of the two Providers. It passes
 * them to the static setters in a fixed order: the converter, then the trust-info epoxy
 * controller.
 */
package im.vector.app.features.roommemberprofile.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.utils.DimensionConverter;

public final class DeviceTrustInfoActionFragment_MembersInjector implements MembersInjector<DeviceTrustInfoActionFragment> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider;

  public DeviceTrustInfoActionFragment_MembersInjector(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  @Override
  public void injectMembers(DeviceTrustInfoActionFragment instance) {
    injectDimensionConverter(instance, dimensionConverterProvider.get());
    // A new get on each injection means repeated injectMembers calls may leave the fragment
    // holding a different controller than before.
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static MembersInjector<DeviceTrustInfoActionFragment> create(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider) {
    return new DeviceTrustInfoActionFragment_MembersInjector(dimensionConverterProvider, epoxyControllerProvider);
  }

  /**
   * Direct field writes need the fragment's fields to be at least package-visible; a private field
   * would not compile here.
   */
  public static void injectDimensionConverter(DeviceTrustInfoActionFragment instance,
                                              DimensionConverter dimensionConverter) {
    instance.dimensionConverter = dimensionConverter;
  }

  /**
   * Usable alone to swap only the controller, leaving the converter as it was.
   */
  public static void injectEpoxyController(DeviceTrustInfoActionFragment instance,
                                           DeviceTrustInfoEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
