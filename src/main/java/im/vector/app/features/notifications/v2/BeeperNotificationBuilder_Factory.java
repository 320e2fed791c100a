/*
 * Builds notification-builder instances for Dagger. Each get() call pulls a Context, a bitmap
 * loader and build metadata from the three providers and passes them, in that order, to the
 * constructor through newInstance. The factory keeps no instance of its own, so every get()
 * constructs a new builder, and provider scoping alone decides whether the dependencies are
 * shared.
 */
package im.vector.app.features.notifications.v2;

import android.content.Context;

import im.vector.app.features.notifications.NotificationBitmapLoader;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;

public final class BeeperNotificationBuilder_Factory implements Factory<BeeperNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationBitmapLoader> bitmapLoaderProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  public BeeperNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationBitmapLoader> bitmapLoaderProvider,
      Provider<BuildMeta> buildMetaProvider) {
    this.contextProvider = contextProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.buildMetaProvider = buildMetaProvider;
  }

  @Override
  public BeeperNotificationBuilder get() {
    // Providers are resolved on every call rather than at construction, so the dependencies are
    // fetched only when a builder is requested.
    return newInstance(contextProvider.get(), bitmapLoaderProvider.get(), buildMetaProvider.get());
  }

  public static BeeperNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationBitmapLoader> bitmapLoaderProvider,
      Provider<BuildMeta> buildMetaProvider) {
    return new BeeperNotificationBuilder_Factory(contextProvider, bitmapLoaderProvider, buildMetaProvider);
  }

  public static BeeperNotificationBuilder newInstance(Context context,
      NotificationBitmapLoader bitmapLoader, BuildMeta buildMeta) {
    return new BeeperNotificationBuilder(context, bitmapLoader, buildMeta);
  }
}
