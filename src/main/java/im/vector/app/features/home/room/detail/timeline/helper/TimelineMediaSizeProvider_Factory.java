/*
 * Supplies TimelineMediaSizeProvider instances through Dagger from Android Resources and
 * VectorPreferences. get() resolves both providers at call time, and newInstance passes them to
 * the constructor with resources first.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import android.content.res.Resources;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimelineMediaSizeProvider_Factory implements Factory<TimelineMediaSizeProvider> {
  /**
   * Android Resources also arrive through a provider. Whatever Resources object the binding
   * returns when get() runs is the one handed to the constructor.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public TimelineMediaSizeProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public TimelineMediaSizeProvider get() {
    return newInstance(resourcesProvider.get(), vectorPreferencesProvider.get());
  }

  public static TimelineMediaSizeProvider_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new TimelineMediaSizeProvider_Factory(resourcesProvider, vectorPreferencesProvider);
  }

  public static TimelineMediaSizeProvider newInstance(Resources resources,
      VectorPreferences vectorPreferences) {
    return new TimelineMediaSizeProvider(resources, vectorPreferences);
  }
}
