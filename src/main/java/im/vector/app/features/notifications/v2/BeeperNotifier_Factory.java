/*
 * Creates notifier instances for Dagger from four providers: context, notification builder,
 * notification displayer and bitmap loader. get() resolves each provider at call time and hands
 * the results to newInstance, which calls the constructor in that same argument order. create()
 * and newInstance let callers build either the factory or the notifier directly. Nothing is cached
 * here, so repeated get() calls yield new notifiers unless the binding adds scoping.
 */
package im.vector.app.features.notifications.v2;

import android.content.Context;

import im.vector.app.features.notifications.NotificationBitmapLoader;
import im.vector.app.features.notifications.NotificationDisplayer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BeeperNotifier_Factory implements Factory<BeeperNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<BeeperNotificationBuilder> notificationBuilderProvider;

  private final Provider<NotificationDisplayer> notificationDisplayerProvider;

  private final Provider<NotificationBitmapLoader> bitmapLoaderProvider;

  public BeeperNotifier_Factory(Provider<Context> contextProvider,
      Provider<BeeperNotificationBuilder> notificationBuilderProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider,
      Provider<NotificationBitmapLoader> bitmapLoaderProvider) {
    this.contextProvider = contextProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.notificationDisplayerProvider = notificationDisplayerProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
  }

  @Override
  public BeeperNotifier get() {
    // All four providers, including the one for the notification builder, are resolved before the
    // constructor runs, so an exception from any dependency stops the notifier from being created.
    return newInstance(contextProvider.get(), notificationBuilderProvider.get(), notificationDisplayerProvider.get(), bitmapLoaderProvider.get());
  }

  public static BeeperNotifier_Factory create(Provider<Context> contextProvider,
      Provider<BeeperNotificationBuilder> notificationBuilderProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider,
      Provider<NotificationBitmapLoader> bitmapLoaderProvider) {
    return new BeeperNotifier_Factory(contextProvider, notificationBuilderProvider, notificationDisplayerProvider, bitmapLoaderProvider);
  }

  public static BeeperNotifier newInstance(Context context,
      BeeperNotificationBuilder notificationBuilder, NotificationDisplayer notificationDisplayer,
      NotificationBitmapLoader bitmapLoader) {
    return new BeeperNotifier(context, notificationBuilder, notificationDisplayer, bitmapLoader);
  }
}
