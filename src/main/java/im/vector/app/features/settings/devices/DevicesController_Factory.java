/*
 * Builds DevicesController objects for Dagger from six injected providers: an error describer,
 * string and color resources, a date formatter, a dimension converter and the app preferences.
 * Each factory holds its providers once. Every get call resolves all six and hands them in a fixed
 * order to the controller constructor through newInstance. The static create and newInstance
 * methods let callers either build the factory or construct a controller from values they already
 * hold.
 */
package im.vector.app.features.settings.devices;

import im.vector.app.core.utils.DimensionConverter;

import app.errors.ErrorDescriber;

import dagger.internal.Factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class DevicesController_Factory implements Factory<DevicesController> {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public DevicesController_Factory(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public DevicesController get() {
    // Calls each provider in constructor-parameter order; a new DevicesController results every
    // time, while reuse of the six dependencies depends on how each provider is scoped.
    return newInstance(errorFormatterProvider.get(), stringProvider.get(), colorProvider.get(), dateFormatterProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static DevicesController_Factory create(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new DevicesController_Factory(errorFormatterProvider, stringProvider, colorProvider, dateFormatterProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  /**
   * Constructs the controller directly from ready values and skips the providers, so callers can
   * build one with dependencies they supply themselves.
   */
  public static DevicesController newInstance(ErrorDescriber errorFormatter,
      StringProvider stringProvider, ColorProvider colorProvider, DateFormatter dateFormatter,
      DimensionConverter dimensionConverter, VectorPreferences vectorPreferences) {
    return new DevicesController(errorFormatter, stringProvider, colorProvider, dateFormatter, dimensionConverter, vectorPreferences);
  }
}
