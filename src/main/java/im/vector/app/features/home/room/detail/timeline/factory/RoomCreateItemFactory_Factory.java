/*
 * Supplies RoomCreateItemFactory instances to Dagger. Each get asks the string, user preference,
 * session and notice item factory providers once, in that order, and passes the values to a new
 * RoomCreateItemFactory through newInstance. Nothing is cached between calls.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.resources.UserPreferences;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomCreateItemFactory_Factory implements Factory<RoomCreateItemFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Session> sessionProvider;

  /**
   * When wired to NoticeItemFactory_Factory, each get here also builds a NoticeItemFactory. Unless
   * the provider is scoped, that instance is separate from the ones given to TimelineItemFactory
   * and MessageItemFactory.
   */
  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  public RoomCreateItemFactory_Factory(Provider<StringProvider> stringProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Session> sessionProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    this.stringProvider = stringProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sessionProvider = sessionProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
  }

  @Override
  public RoomCreateItemFactory get() {
    return newInstance(stringProvider.get(), userPreferencesProvider.get(), sessionProvider.get(), noticeItemFactoryProvider.get());
  }

  public static RoomCreateItemFactory_Factory create(Provider<StringProvider> stringProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Session> sessionProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    return new RoomCreateItemFactory_Factory(stringProvider, userPreferencesProvider, sessionProvider, noticeItemFactoryProvider);
  }

  /**
   * Builds a RoomCreateItemFactory directly from ready instances, bypassing providers.
   */
  public static RoomCreateItemFactory newInstance(StringProvider stringProvider,
      UserPreferences userPreferences, Session session, NoticeItemFactory noticeItemFactory) {
    return new RoomCreateItemFactory(stringProvider, userPreferences, session, noticeItemFactory);
  }
}
