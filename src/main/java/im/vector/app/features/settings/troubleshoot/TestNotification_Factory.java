/*
 * Supplies TestNotification objects built from a Context, a NotificationUtils and a
 * StringProvider, each taken from a provider stored at construction. get() resolves the three
 * providers and forwards the values to newInstance. Its single constructor call is shared with
 * callers that supply the values themselves.
 */
package im.vector.app.features.settings.troubleshoot;

import android.content.Context;

import im.vector.app.features.notifications.NotificationUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestNotification_Factory implements Factory<TestNotification> {
  /**
   * Unlike the activity-typed providers in this package, this one yields a plain Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public TestNotification_Factory(Provider<Context> contextProvider,
      Provider<NotificationUtils> notificationUtilsProvider, Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.stringProvider = stringProvider;
  }

  public static TestNotification_Factory create(Provider<Context> contextProvider,
      Provider<NotificationUtils> notificationUtilsProvider, Provider<StringProvider> stringProvider) {
    return new TestNotification_Factory(contextProvider, notificationUtilsProvider, stringProvider);
  }

  public static TestNotification newInstance(Context context, NotificationUtils notificationUtils,
      StringProvider stringProvider) {
    return new TestNotification(context, notificationUtils, stringProvider);
  }

  @Override
  public TestNotification get() {
    // Providers are queried left to right: first the context, then the notification utils, then
    // the strings.
    return newInstance(contextProvider.get(), notificationUtilsProvider.get(), stringProvider.get());
  }
}
