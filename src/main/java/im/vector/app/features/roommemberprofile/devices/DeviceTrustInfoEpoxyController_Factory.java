/*
 * Supplies DeviceTrustInfoEpoxyController objects from four Providers, for strings, colors,
 * dimension conversion and preferences. create stores the Providers without reading them. Each get
 * call reads all four Providers in constructor order and forwards the values to newInstance, which
 * calls the constructor. The factory keeps no controller, so two get calls give two separate
 * controllers.
 */
package im.vector.app.features.roommemberprofile.devices;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.utils.DimensionConverter;

public final class DeviceTrustInfoEpoxyController_Factory implements Factory<DeviceTrustInfoEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Nothing checks the Providers at construction. A null one is only noticed when get dereferences
   * it.
   */
  public DeviceTrustInfoEpoxyController_Factory(Provider<StringProvider> stringProvider,
                                                Provider<ColorProvider> colorProvider,
                                                Provider<DimensionConverter> dimensionConverterProvider,
                                                Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public DeviceTrustInfoEpoxyController get() {
    // Reading the Providers here, not in the constructor, defers any creation of the dependencies
    // until a controller is really needed.
    return newInstance(stringProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static DeviceTrustInfoEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new DeviceTrustInfoEpoxyController_Factory(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  /**
   * Builds directly from values, for callers that already hold the four dependencies and need no
   * Providers.
   */
  public static DeviceTrustInfoEpoxyController newInstance(StringProvider stringProvider,
                                                           ColorProvider colorProvider,
                                                           DimensionConverter dimensionConverter,
                                                           VectorPreferences vectorPreferences) {
    return new DeviceTrustInfoEpoxyController(stringProvider, colorProvider, dimensionConverter, vectorPreferences);
  }
}
