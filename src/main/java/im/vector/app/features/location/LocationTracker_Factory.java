/*
 * Dagger factory for LocationTracker. Each get() calls get() on the context, session-holder and
 * build-meta providers and passes the three results to the constructor. Providers are stored once,
 * through the constructor or create(). newInstance() builds a tracker from values the caller
 * supplies, without using the providers.
 */
package im.vector.app.features.location;

import android.content.Context;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;

public final class LocationTracker_Factory implements Factory<LocationTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  public LocationTracker_Factory(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<BuildMeta> buildMetaProvider) {
    this.contextProvider = contextProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.buildMetaProvider = buildMetaProvider;
  }

  /**
   * Returns a new tracker on each call. Any reuse of one tracker comes from a scoped binding that
   * wraps this factory.
   */
  @Override
  public LocationTracker get() {
    return newInstance(contextProvider.get(), activeSessionHolderProvider.get(), buildMetaProvider.get());
  }

  public static LocationTracker_Factory create(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<BuildMeta> buildMetaProvider) {
    return new LocationTracker_Factory(contextProvider, activeSessionHolderProvider, buildMetaProvider);
  }

  public static LocationTracker newInstance(Context context,
      ActiveSessionHolder activeSessionHolder, BuildMeta buildMeta) {
    return new LocationTracker(context, activeSessionHolder, buildMeta);
  }
}
