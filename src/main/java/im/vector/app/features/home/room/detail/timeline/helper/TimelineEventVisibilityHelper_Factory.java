/*
 * Supplies TimelineEventVisibilityHelper instances through Dagger. Each is built from the
 * UserPreferences that the stored provider yields when get() is called, and create() and the
 * public constructor both just wrap that provider.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

public final class TimelineEventVisibilityHelper_Factory implements Factory<TimelineEventVisibilityHelper> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public TimelineEventVisibilityHelper_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TimelineEventVisibilityHelper get() {
    // Preferences are resolved on each call rather than cached in this factory.
    return newInstance(userPreferencesProvider.get());
  }

  public static TimelineEventVisibilityHelper_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new TimelineEventVisibilityHelper_Factory(userPreferencesProvider);
  }

  public static TimelineEventVisibilityHelper newInstance(UserPreferences userPreferences) {
    return new TimelineEventVisibilityHelper(userPreferences);
  }
}
