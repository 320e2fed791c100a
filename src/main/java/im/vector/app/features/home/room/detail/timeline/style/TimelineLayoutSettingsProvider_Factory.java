/*
 * Dagger factory that builds a TimelineLayoutSettingsProvider from a VectorPreferences value
 * pulled from its provider.
 */
package im.vector.app.features.home.room.detail.timeline.style;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimelineLayoutSettingsProvider_Factory implements Factory<TimelineLayoutSettingsProvider> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public TimelineLayoutSettingsProvider_Factory(Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public TimelineLayoutSettingsProvider get() {
    // Each call asks the provider again and constructs a new TimelineLayoutSettingsProvider;
    // nothing is cached here, so any sharing depends on the provider's own scope.
    return newInstance(vectorPreferencesProvider.get());
  }

  public static TimelineLayoutSettingsProvider_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new TimelineLayoutSettingsProvider_Factory(vectorPreferencesProvider);
  }

  /**
   * Static entry point for building with a VectorPreferences already in hand, without going
   * through a provider.
   */
  public static TimelineLayoutSettingsProvider newInstance(
      VectorPreferences vectorPreferences) {
    return new TimelineLayoutSettingsProvider(vectorPreferences);
  }
}
