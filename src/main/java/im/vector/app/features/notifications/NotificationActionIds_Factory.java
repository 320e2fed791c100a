/*
 * Gives Dagger NotificationActionIds objects, each built from the one BuildMeta that its provider
 * returns.
 */
package im.vector.app.features.notifications;

import im.vector.app.core.resources.BuildMeta;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationActionIds_Factory implements Factory<NotificationActionIds> {
  private final Provider<BuildMeta> buildMetaProvider;

  public NotificationActionIds_Factory(Provider<BuildMeta> buildMetaProvider) {
    this.buildMetaProvider = buildMetaProvider;
  }

  @Override
  public NotificationActionIds get() {
    // Resolves BuildMeta on each call and always returns a new NotificationActionIds. Sharing
    // happens only if the provider caches its BuildMeta.
    return newInstance(buildMetaProvider.get());
  }

  public static NotificationActionIds_Factory create(Provider<BuildMeta> buildMetaProvider) {
    return new NotificationActionIds_Factory(buildMetaProvider);
  }

  public static NotificationActionIds newInstance(BuildMeta buildMeta) {
    return new NotificationActionIds(buildMeta);
  }
}
