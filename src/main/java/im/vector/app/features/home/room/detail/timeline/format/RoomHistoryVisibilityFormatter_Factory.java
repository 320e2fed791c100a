/*
 * Supplies RoomHistoryVisibilityFormatter instances to Dagger from one StringProvider provider. It
 * resolves that provider in get() and passes the value to newInstance, which constructs a new
 * formatter on each call.
 */
package im.vector.app.features.home.room.detail.timeline.format;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class RoomHistoryVisibilityFormatter_Factory implements Factory<RoomHistoryVisibilityFormatter> {
  private final Provider<StringProvider> stringProvider;

  public RoomHistoryVisibilityFormatter_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static RoomHistoryVisibilityFormatter_Factory create(
      Provider<StringProvider> stringProvider) {
    return new RoomHistoryVisibilityFormatter_Factory(stringProvider);
  }

  public static RoomHistoryVisibilityFormatter newInstance(StringProvider stringProvider) {
    return new RoomHistoryVisibilityFormatter(stringProvider);
  }

  @Override
  public RoomHistoryVisibilityFormatter get() {
    // The field holds a Provider of StringProvider, and get() unwraps it. The formatter therefore
    // receives the StringProvider itself, fetched afresh on every call.
    return newInstance(stringProvider.get());
  }
}
