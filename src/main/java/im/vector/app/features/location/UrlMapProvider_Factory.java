/*
 * Dagger factory for UrlMapProvider. get() takes a session, a RawService and a
 * LocationSharingConfig from the stored providers and builds a new instance with them. create()
 * only stores the providers. newInstance() accepts the three values directly, so the object can be
 * built by hand.
 */
package im.vector.app.features.location;

import javax.inject.Provider;

import dagger.internal.Factory;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class UrlMapProvider_Factory implements Factory<UrlMapProvider> {
  private final Provider<Session> sessionProvider;

  private final Provider<RawService> rawServiceProvider;

  private final Provider<LocationSharingConfig> locationSharingConfigProvider;

  public UrlMapProvider_Factory(Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider,
      Provider<LocationSharingConfig> locationSharingConfigProvider) {
    this.sessionProvider = sessionProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.locationSharingConfigProvider = locationSharingConfigProvider;
  }

  /**
   * A new UrlMapProvider is built on every call, so any sharing depends on how the binding is
   * scoped.
   */
  @Override
  public UrlMapProvider get() {
    return newInstance(sessionProvider.get(), rawServiceProvider.get(), locationSharingConfigProvider.get());
  }

  public static UrlMapProvider_Factory create(Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider,
      Provider<LocationSharingConfig> locationSharingConfigProvider) {
    return new UrlMapProvider_Factory(sessionProvider, rawServiceProvider, locationSharingConfigProvider);
  }

  public static UrlMapProvider newInstance(Session session, RawService rawService,
      LocationSharingConfig locationSharingConfig) {
    return new UrlMapProvider(session, rawService, locationSharingConfig);
  }
}
