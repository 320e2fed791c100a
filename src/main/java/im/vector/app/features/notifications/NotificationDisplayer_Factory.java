/*
 * Gives Dagger NotificationDisplayer objects, each built from the Context its provider returns.
 */
package im.vector.app.features.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDisplayer_Factory implements Factory<NotificationDisplayer> {
  private final Provider<Context> contextProvider;

  public NotificationDisplayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDisplayer get() {
    // Fetches the Context again and constructs a new NotificationDisplayer on every call, so
    // callers share an instance only through their own scoping.
    return newInstance(contextProvider.get());
  }

  public static NotificationDisplayer_Factory create(Provider<Context> contextProvider) {
    return new NotificationDisplayer_Factory(contextProvider);
  }

  public static NotificationDisplayer newInstance(Context context) {
    return new NotificationDisplayer(context);
  }
}
