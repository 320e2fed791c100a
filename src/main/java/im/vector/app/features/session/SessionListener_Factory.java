/*
 * Dagger factory for SessionListener: it keeps a provider for the analytics tracker and builds a
 * new listener from it on each request.
 */
package im.vector.app.features.session;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionListener_Factory implements Factory<SessionListener> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SessionListener_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SessionListener get() {
    // A fresh tracker is taken from the provider on every call, so each get returns a new
    // listener.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SessionListener_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SessionListener_Factory(analyticsTrackerProvider);
  }

  public static SessionListener newInstance(AnalyticsTracker analyticsTracker) {
    return new SessionListener(analyticsTracker);
  }
}
