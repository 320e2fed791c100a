/*
 * Provides EventDetailsFormatter instances to Dagger from a single Context provider: get()
 * resolves the Context and passes it to newInstance, which calls the EventDetailsFormatter
 * constructor and yields a new formatter on every call.
 */
package im.vector.app.features.home.room.detail.timeline.format;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventDetailsFormatter_Factory implements Factory<EventDetailsFormatter> {
  private final Provider<Context> contextProvider;

  public EventDetailsFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static EventDetailsFormatter_Factory create(Provider<Context> contextProvider) {
    return new EventDetailsFormatter_Factory(contextProvider);
  }

  public static EventDetailsFormatter newInstance(Context context) {
    return new EventDetailsFormatter(context);
  }

  @Override
  public EventDetailsFormatter get() {
    return newInstance(contextProvider.get());
  }
}
