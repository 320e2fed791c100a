/*
 * Builds a LiveLocationNotificationBuilder from four dependencies: a Context, a StringProvider, a
 * Clock and the notification action ids. The instance factory holds one provider per dependency,
 * while the static newInstance takes the values themselves.
 */
package im.vector.app.features.location.live.tracking;

import android.content.Context;

import im.vector.app.features.notifications.NotificationActionIds;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import app.time.Clock;

public final class LiveLocationNotificationBuilder_Factory implements Factory<LiveLocationNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<NotificationActionIds> actionIdsProvider;

  public LiveLocationNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<Clock> clockProvider,
      Provider<NotificationActionIds> actionIdsProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.clockProvider = clockProvider;
    this.actionIdsProvider = actionIdsProvider;
  }

  /**
   * Calls get() on every provider and passes the results straight to newInstance. Whether two
   * calls return builders that share dependency instances is up to those providers' scoping.
   */
  @Override
  public LiveLocationNotificationBuilder get() {
    return newInstance(contextProvider.get(), stringProvider.get(), clockProvider.get(), actionIdsProvider.get());
  }

  /**
   * Only wraps the four providers; no provider is queried until get() is called.
   */
  public static LiveLocationNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<Clock> clockProvider,
      Provider<NotificationActionIds> actionIdsProvider) {
    return new LiveLocationNotificationBuilder_Factory(contextProvider, stringProvider, clockProvider, actionIdsProvider);
  }

  /**
   * Takes the values directly, so callers that already hold them skip the providers.
   */
  public static LiveLocationNotificationBuilder newInstance(Context context, StringProvider stringProvider,
      Clock clock, NotificationActionIds actionIds) {
    return new LiveLocationNotificationBuilder(context, stringProvider, clock, actionIds);
  }
}
