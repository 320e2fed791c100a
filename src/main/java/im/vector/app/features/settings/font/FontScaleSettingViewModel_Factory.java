/*
 * Creates the text size view model. get takes the initial state from the caller and pulls the
 * configuration and the preferences from their providers at that moment.
 */
package im.vector.app.features.settings.font;

import im.vector.app.features.configuration.VectorConfiguration;
import im.vector.app.features.settings.FontScalePreferences;

import javax.inject.Provider;

/**
 * Builds FontScaleSettingViewModel from the caller's initial state and the two providers, resolved on each call.
 */
public final class FontScaleSettingViewModel_Factory {
  private final Provider<VectorConfiguration> vectorConfigurationProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  public FontScaleSettingViewModel_Factory(Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider) {
    this.vectorConfigurationProvider = vectorConfigurationProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
  }

  public FontScaleSettingViewModel get(FontScaleSettingViewState initialState) {
    // The providers are read on every call and their results are never stored, so each view model
    // gets whatever its providers return then.
    return newInstance(initialState, vectorConfigurationProvider.get(), fontScalePreferencesProvider.get());
  }

  public static FontScaleSettingViewModel_Factory create(Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider) {
    // The static create only wraps the two providers; nothing is resolved until get is called.
    return new FontScaleSettingViewModel_Factory(vectorConfigurationProvider, fontScalePreferencesProvider);
  }

  public static FontScaleSettingViewModel newInstance(FontScaleSettingViewState initialState,
      VectorConfiguration vectorConfiguration, FontScalePreferences fontScalePreferences) {
    // newInstance calls the constructor with ready values, for callers that already hold them.
    return new FontScaleSettingViewModel(initialState, vectorConfiguration, fontScalePreferences);
  }
}
