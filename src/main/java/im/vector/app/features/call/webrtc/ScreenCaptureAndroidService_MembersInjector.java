/*
 * Injects a NotificationUtils and a Clock into an existing ScreenCaptureAndroidService. Each is
 * fetched once per injectMembers call from the Provider held since construction.
 */
package im.vector.app.features.call.webrtc;

import dagger.MembersInjector;

import app.time.Clock;

import im.vector.app.features.notifications.NotificationUtils;

import javax.inject.Provider;

public final class ScreenCaptureAndroidService_MembersInjector implements MembersInjector<ScreenCaptureAndroidService> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<Clock> clockProvider;

  public ScreenCaptureAndroidService_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider, Provider<Clock> clockProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<ScreenCaptureAndroidService> create(
      Provider<NotificationUtils> notificationUtilsProvider, Provider<Clock> clockProvider) {
    return new ScreenCaptureAndroidService_MembersInjector(notificationUtilsProvider, clockProvider);
  }

  @Override
  public void injectMembers(ScreenCaptureAndroidService instance) {
    // NotificationUtils is requested and set before the Clock, and each assignment goes through
    // its public static helper.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * These static helpers let other code set one field on a given service without an injector;
   * values are assigned as given, null included.
   */
  public static void injectNotificationUtils(ScreenCaptureAndroidService instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  public static void injectClock(ScreenCaptureAndroidService instance, Clock clock) {
    instance.clock = clock;
  }
}
