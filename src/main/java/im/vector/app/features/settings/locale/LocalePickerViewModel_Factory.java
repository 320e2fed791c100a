/*
 * Keeps the two dependency providers and, through get, joins them with a caller's initial state to
 * make a view model. The static create and newInstance build the factory and the view model
 * directly.
 */
package im.vector.app.features.settings.locale;

import im.vector.app.features.configuration.VectorConfiguration;
import im.vector.app.features.settings.VectorLocale;

import javax.inject.Provider;

/**
 * Builds LocalePickerViewModel from the caller's initial state and the two providers, resolved on each call.
 */
public final class LocalePickerViewModel_Factory {
  /**
   * Kept rather than resolved at construction, so each view model gets whatever the provider
   * returns at that moment.
   */
  private final Provider<VectorConfiguration> vectorConfigurationProvider;

  private final Provider<VectorLocale> vectorLocaleProvider;

  public LocalePickerViewModel_Factory(Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<VectorLocale> vectorLocaleProvider) {
    this.vectorConfigurationProvider = vectorConfigurationProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
  }

  public LocalePickerViewModel get(LocalePickerViewState initialState) {
    // Each call asks both providers anew, so whether two view models share a configuration or
    // locale helper depends on how those providers are scoped.
    return newInstance(initialState, vectorConfigurationProvider.get(), vectorLocaleProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static LocalePickerViewModel_Factory create(Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<VectorLocale> vectorLocaleProvider) {
    return new LocalePickerViewModel_Factory(vectorConfigurationProvider, vectorLocaleProvider);
  }

  /**
   * Builds from ready values; get funnels into this so both paths construct the view model the
   * same way.
   */
  public static LocalePickerViewModel newInstance(LocalePickerViewState initialState,
      VectorConfiguration vectorConfiguration, VectorLocale vectorLocale) {
    return new LocalePickerViewModel(initialState, vectorConfiguration, vectorLocale);
  }
}
