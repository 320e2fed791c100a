/*
 * Supplies TimelineFactory instances to Dagger. Each get asks the session provider and then the
 * timeline settings factory provider once, and passes both to a new TimelineFactory through
 * newInstance. Two get calls give two TimelineFactory objects, which share a Session only if its
 * provider returns the same one.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.app.features.home.room.detail.timeline.helper.TimelineSettingsFactory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class TimelineFactory_Factory implements Factory<TimelineFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<TimelineSettingsFactory> timelineSettingsFactoryProvider;

  public TimelineFactory_Factory(Provider<Session> sessionProvider,
      Provider<TimelineSettingsFactory> timelineSettingsFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.timelineSettingsFactoryProvider = timelineSettingsFactoryProvider;
  }

  @Override
  public TimelineFactory get() {
    return newInstance(sessionProvider.get(), timelineSettingsFactoryProvider.get());
  }

  public static TimelineFactory_Factory create(Provider<Session> sessionProvider,
      Provider<TimelineSettingsFactory> timelineSettingsFactoryProvider) {
    return new TimelineFactory_Factory(sessionProvider, timelineSettingsFactoryProvider);
  }

  /**
   * Builds a TimelineFactory directly from a ready Session and TimelineSettingsFactory.
   */
  public static TimelineFactory newInstance(Session session,
      TimelineSettingsFactory timelineSettingsFactory) {
    return new TimelineFactory(session, timelineSettingsFactory);
  }
}
