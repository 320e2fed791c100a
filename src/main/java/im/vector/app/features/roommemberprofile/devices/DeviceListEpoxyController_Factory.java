/*
 * Supplies DeviceListEpoxyController objects built from four dependencies: strings, colors,
 * dimension conversion and preferences. The static create only stores the four Providers. Each get
 * call asks every Provider for a value, in constructor order, and passes the results to
 * newInstance, which runs the constructor. No controller is kept here, so each get yields a fresh
 * controller.
 */
package im.vector.app.features.roommemberprofile.devices;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.utils.DimensionConverter;

public final class DeviceListEpoxyController_Factory implements Factory<DeviceListEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * The Providers are stored as given. A null Provider is not caught here and fails only later,
   * with a NullPointerException inside get.
   */
  public DeviceListEpoxyController_Factory(Provider<StringProvider> stringProvider,
                                           Provider<ColorProvider> colorProvider,
                                           Provider<DimensionConverter> dimensionConverterProvider,
                                           Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public DeviceListEpoxyController get() {
    // The Providers are read on every call rather than at construction. Whether controllers share
    // a StringProvider or VectorPreferences therefore depends on each Provider's own scoping.
    return newInstance(stringProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static DeviceListEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new DeviceListEpoxyController_Factory(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  /**
   * Takes ready values instead of Providers. Code that already holds all four dependencies can
   * build a controller without going through get.
   */
  public static DeviceListEpoxyController newInstance(StringProvider stringProvider,
                                                      ColorProvider colorProvider,
                                                      DimensionConverter dimensionConverter,
                                                      VectorPreferences vectorPreferences) {
    return new DeviceListEpoxyController(stringProvider, colorProvider, dimensionConverter, vectorPreferences);
  }
}
