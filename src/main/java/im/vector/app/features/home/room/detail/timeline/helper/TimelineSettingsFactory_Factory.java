/*
 * Supplies TimelineSettingsFactory instances through Dagger from a single UserPreferences
 * provider, the same input TimelineEventVisibilityHelper_Factory takes. Construction stores the
 * provider, and each get() resolves it and builds a new TimelineSettingsFactory.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

public final class TimelineSettingsFactory_Factory implements Factory<TimelineSettingsFactory> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public TimelineSettingsFactory_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TimelineSettingsFactory get() {
    return newInstance(userPreferencesProvider.get());
  }

  public static TimelineSettingsFactory_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new TimelineSettingsFactory_Factory(userPreferencesProvider);
  }

  /**
   * Direct path for callers that already hold UserPreferences; no provider is involved.
   */
  public static TimelineSettingsFactory newInstance(UserPreferences userPreferences) {
    return new TimelineSettingsFactory(userPreferences);
  }
}
