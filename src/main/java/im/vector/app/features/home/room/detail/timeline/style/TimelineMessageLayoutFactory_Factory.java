/*
 * Dagger factory that assembles a TimelineMessageLayoutFactory from five dependencies: the
 * session, layout settings, locale, Android resources and preferences. The constructor only stores
 * the providers; get resolves them and passes the values to newInstance, which calls the target
 * constructor.
 */
package im.vector.app.features.home.room.detail.timeline.style;

import android.content.res.Resources;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.LocaleProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class TimelineMessageLayoutFactory_Factory implements Factory<TimelineMessageLayoutFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public TimelineMessageLayoutFactory_Factory(Provider<Session> sessionProvider,
      Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider,
      Provider<LocaleProvider> localeProvider, Provider<Resources> resourcesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.layoutSettingsProvider = layoutSettingsProvider;
    this.localeProvider = localeProvider;
    this.resourcesProvider = resourcesProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public TimelineMessageLayoutFactory get() {
    // Providers are resolved left to right in constructor-parameter order on every call, and a new
    // TimelineMessageLayoutFactory is built each time; if any provider throws, no instance is
    // created.
    return newInstance(sessionProvider.get(), layoutSettingsProvider.get(), localeProvider.get(), resourcesProvider.get(), vectorPreferencesProvider.get());
  }

  public static TimelineMessageLayoutFactory_Factory create(
      Provider<Session> sessionProvider, Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider,
      Provider<LocaleProvider> localeProvider, Provider<Resources> resourcesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    // Mirrors the constructor so the dependency graph can obtain this factory through a static
    // method taking the providers in the same order.
    return new TimelineMessageLayoutFactory_Factory(sessionProvider, layoutSettingsProvider,
        localeProvider, resourcesProvider, vectorPreferencesProvider);
  }

  public static TimelineMessageLayoutFactory newInstance(Session session,
      TimelineLayoutSettingsProvider layoutSettingsProvider, LocaleProvider localeProvider,
      Resources resources, VectorPreferences vectorPreferences) {
    // Lets callers that already hold the five values construct the target directly, skipping the
    // providers.
    return new TimelineMessageLayoutFactory(session, layoutSettingsProvider, localeProvider, resources, vectorPreferences);
  }
}
