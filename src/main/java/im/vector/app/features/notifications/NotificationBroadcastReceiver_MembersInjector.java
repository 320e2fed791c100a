/*
 * Sets five dependencies on an existing NotificationBroadcastReceiver: a session holder, analytics
 * tracker, Clock, NotificationActionIds and BeeperNotifier. injectMembers resolves one value from
 * each provider and passes it to a matching static setter. That setter writes the receiver's field
 * directly. The static setters can also be called on their own to set a single field.
 */
package im.vector.app.features.notifications;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.notifications.v2.BeeperNotifier;

import javax.inject.Provider;

import app.time.Clock;

public final class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<NotificationActionIds> actionIdsProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  public NotificationBroadcastReceiver_MembersInjector(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Clock> clockProvider,
      Provider<NotificationActionIds> actionIdsProvider,
      Provider<BeeperNotifier> beeperNotifierProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.clockProvider = clockProvider;
    this.actionIdsProvider = actionIdsProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Clock> clockProvider,
      Provider<NotificationActionIds> actionIdsProvider,
      Provider<BeeperNotifier> beeperNotifierProvider) {
    return new NotificationBroadcastReceiver_MembersInjector(activeSessionHolderProvider, analyticsTrackerProvider, clockProvider, actionIdsProvider, beeperNotifierProvider);
  }

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // The fields are filled in this fixed order, one provider call each. If a provider throws
    // partway through, the fields before it are already set and the ones after it are not. Each
    // call to injectMembers fetches fresh values and overwrites any fields set earlier.
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectClock(instance, clockProvider.get());
    injectActionIds(instance, actionIdsProvider.get());
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
  }

  /**
   * This writes the field directly rather than through a setter. The receiver's
   * activeSessionHolder, and each field set below, must therefore stay visible to this package and
   * non-final.
   */
  public static void injectActiveSessionHolder(NotificationBroadcastReceiver instance,
      ActiveSessionHolder activeSessionHolder) {
    // No null check is made, so a null argument simply leaves the field null.
    instance.activeSessionHolder = activeSessionHolder;
  }

  public static void injectAnalyticsTracker(NotificationBroadcastReceiver instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectClock(NotificationBroadcastReceiver instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectActionIds(NotificationBroadcastReceiver instance,
      NotificationActionIds actionIds) {
    instance.actionIds = actionIds;
  }

  public static void injectBeeperNotifier(NotificationBroadcastReceiver instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }
}
