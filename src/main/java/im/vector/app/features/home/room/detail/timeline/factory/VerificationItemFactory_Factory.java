/*
 * Builds VerificationItemFactory objects from eight injected providers as a Dagger Factory
 * binding. The constructor and the static create method only store one Provider per dependency.
 * get() then resolves all eight and hands the results to newInstance, which calls the
 * VerificationItemFactory constructor. newInstance can also be called directly with dependencies
 * that are already resolved. Nothing is cached, so every get() yields a new
 * VerificationItemFactory.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.resources.UserPreferences;

import org.gallarel.android.sdk.api.session.Session;

public final class VerificationItemFactory_Factory implements Factory<VerificationItemFactory> {
  /**
   * This field holds a Provider of MessageColorProvider, and calling get() on it yields the
   * MessageColorProvider itself. avatarSizeProvider and stringProvider below follow the same
   * pattern.
   */
  private final Provider<MessageColorProvider> messageColorProvider;

  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * The Session is fetched on each get() rather than captured at construction. Each
   * VerificationItemFactory therefore receives whatever Session this provider returns at the
   * moment it is built.
   */
  private final Provider<Session> sessionProvider;

  public VerificationItemFactory_Factory(Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    // Providers are stored without null checks. A null provider fails with a NullPointerException
    // only when get() dereferences it, not here.
    this.messageColorProvider = messageColorProvider;
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * This static alternative to the constructor takes the same eight providers in the same order
   * and passes them through positionally.
   */
  public static VerificationItemFactory_Factory create(
      Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new VerificationItemFactory_Factory(messageColorProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, avatarSizeProvider, noticeItemFactoryProvider, userPreferencesProvider, stringProvider, sessionProvider);
  }

  /**
   * No provider lookups happen here. The eight resolved arguments go one-to-one, in this order,
   * into the VerificationItemFactory constructor.
   */
  public static VerificationItemFactory newInstance(MessageColorProvider messageColorProvider,
      MessageInformationDataFactory messageInformationDataFactory,
      MessageItemAttributesFactory messageItemAttributesFactory,
      AvatarSizeProvider avatarSizeProvider, NoticeItemFactory noticeItemFactory,
      UserPreferences userPreferences, StringProvider stringProvider, Session session) {
    return new VerificationItemFactory(messageColorProvider, messageInformationDataFactory, messageItemAttributesFactory, avatarSizeProvider, noticeItemFactory, userPreferences, stringProvider, session);
  }

  @Override
  public VerificationItemFactory get() {
    // Java evaluates these arguments left to right. Each provider is therefore queried exactly
    // once per call, in field order from messageColorProvider to sessionProvider, before the
    // constructor runs.
    return newInstance(messageColorProvider.get(), messageInformationDataFactoryProvider.get(), messageItemAttributesFactoryProvider.get(), avatarSizeProvider.get(), noticeItemFactoryProvider.get(), userPreferencesProvider.get(), stringProvider.get(), sessionProvider.get());
  }
}
