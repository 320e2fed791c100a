/*
 * Dagger factory for FontScalePreferencesImpl: it holds providers for the shared preferences and
 * the font scale context provider, and builds a new instance from both on each request. The static
 * create and newInstance helpers build the factory or the object directly.
 */
package im.vector.app.features.settings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FontScalePreferencesImpl_Factory implements Factory<FontScalePreferencesImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FontScaleContextProvider> systemSettingsProvider;

  public FontScalePreferencesImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<FontScaleContextProvider> systemSettingsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.systemSettingsProvider = systemSettingsProvider;
  }

  @Override
  public FontScalePreferencesImpl get() {
    // Both providers are asked on every call, in constructor order, and the results feed a new
    // instance.
    return newInstance(preferencesProvider.get(), systemSettingsProvider.get());
  }

  public static FontScalePreferencesImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<FontScaleContextProvider> systemSettingsProvider) {
    return new FontScalePreferencesImpl_Factory(preferencesProvider, systemSettingsProvider);
  }

  public static FontScalePreferencesImpl newInstance(SharedPreferences preferences,
      FontScaleContextProvider systemSettings) {
    // Bypasses the providers when the two dependencies are already at hand.
    return new FontScalePreferencesImpl(preferences, systemSettings);
  }
}
