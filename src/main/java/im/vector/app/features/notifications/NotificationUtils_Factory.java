/*
 * Builds NotificationUtils objects for Dagger from six providers: Context, StringProvider,
 * VectorPreferences, Clock, BuildMeta and NotificationActionIds. create and the constructor only
 * store the providers. get resolves all of them, in parameter order, and passes the values to
 * newInstance, which calls the NotificationUtils constructor. NotificationActionIds is also a
 * dependency of the receiver injector, so both may end up with the same ids object if its provider
 * caches.
 */
package im.vector.app.features.notifications;

import android.content.Context;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.StringProvider;

import dagger.internal.Factory;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import app.time.Clock;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> contextProvider;

  /**
   * Despite the name, this field holds a Provider of StringProvider rather than a StringProvider
   * itself. get calls it like the other fields.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<NotificationActionIds> actionIdsProvider;

  public NotificationUtils_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<NotificationActionIds> actionIdsProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.clockProvider = clockProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.actionIdsProvider = actionIdsProvider;
  }

  @Override
  public NotificationUtils get() {
    // All six providers are called on every invocation, left to right, and a new NotificationUtils
    // is returned each time. If any provider fails, the providers after it are never called.
    return newInstance(contextProvider.get(), stringProvider.get(), vectorPreferencesProvider.get(), clockProvider.get(), buildMetaProvider.get(), actionIdsProvider.get());
  }

  public static NotificationUtils_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<NotificationActionIds> actionIdsProvider) {
    return new NotificationUtils_Factory(contextProvider, stringProvider, vectorPreferencesProvider, clockProvider, buildMetaProvider, actionIdsProvider);
  }

  public static NotificationUtils newInstance(Context context, StringProvider stringProvider,
      VectorPreferences vectorPreferences, Clock clock, BuildMeta buildMeta,
      NotificationActionIds actionIds) {
    // The order of the arguments has to match the NotificationUtils constructor. Clock and
    // BuildMeta sit between preferences and action ids, so a new dependency must be added in the
    // same position in all four places.
    return new NotificationUtils(context, stringProvider, vectorPreferences, clock, buildMeta, actionIds);
  }
}
